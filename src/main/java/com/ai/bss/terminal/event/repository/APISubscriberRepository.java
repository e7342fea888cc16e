/*
 * Spring Data JPA repository for subscriber records, with results of the main lookups kept in
 * named Spring caches. Each cached finder builds its key by joining its arguments with
 * underscores, so finders that take the same arguments in the same order share key shapes but not
 * cache names. The save and both delete methods clear every entry of every listed cache after they
 * return, because a changed row could alter any cached result and the composite keys cannot be
 * rebuilt from the entity alone.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.bss.terminal.event.model.APISubscriber;

import java.util.ArrayList;
import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface APISubscriberRepository extends JpaRepository<APISubscriber, Long>, JpaSpecificationExecutor<APISubscriber> {

    /**
     * Key for targetValue "t1" and apiName "getStatus" is "t1_getStatus"; a repeat call with the
     * same pair returns the cached list without querying.
     */
    @Cacheable(cacheNames = "TargetValueAndApiName", key = "#p0+'_'+#p1")
    ArrayList<APISubscriber> findByTargetValueAndApiName(String targetValue, String apiName);

    /**
     * Eviction runs after the save returns, so a save that throws leaves the caches as they were.
     */
    @Caching(evict = {@CacheEvict(value = "APISubscriberByResIdAndApiName", allEntries = true),
                      @CacheEvict(value = "TargetValueAndApiName", allEntries = true),
                      @CacheEvict(value = "APISubscriberBySubscriberIdAndName", allEntries = true),
                      @CacheEvict(value = "APISubscriberByResIdAndApiName", allEntries = true),
                      @CacheEvict(value = "TargetValueAndApiNameAndParams", allEntries = true),
                      @CacheEvict(value = "SubscribeTargetAndTargetValueAndApiNameAndType", allEntries = true),
                      @CacheEvict(value = "APISubscriberByTargetValue", allEntries = true),
                      @CacheEvict(value = "APISubscriber", allEntries = true)})
    @Override
    <S extends APISubscriber> S save(S apiSubscriber);

    /**
     * Key joins id and name, e.g. 42 and "alarm" give "42_alarm".
     */
    @Cacheable(cacheNames = "APISubscriberBySubscriberIdAndName", key = "#p0+'_'+#p1")
    APISubscriber findBySubscriberIdAndSubscriberName(Long subscriberId, String subscriberName);

    /**
     * Derived delete queries load the matching rows and remove them one by one, which needs the
     * transaction declared here.
     */
    @Caching(evict = {@CacheEvict(value = "APISubscriberByResIdAndApiName", allEntries = true),
                      @CacheEvict(value = "TargetValueAndApiName", allEntries = true),
                      @CacheEvict(value = "APISubscriberBySubscriberIdAndName", allEntries = true),
                      @CacheEvict(value = "APISubscriberByResIdAndApiName", allEntries = true),
                      @CacheEvict(value = "TargetValueAndApiNameAndParams", allEntries = true),
                      @CacheEvict(value = "SubscribeTargetAndTargetValueAndApiNameAndType", allEntries = true),
                      @CacheEvict(value = "APISubscriberByTargetValue", allEntries = true),
                      @CacheEvict(value = "APISubscriber", allEntries = true)})
    @Transactional
    void deleteAPISubscriberByResourceIdAndApiName(String resourceId, String apiName);


    /**
     * Cached apart from the target-value lookups, so both caches are cleared on each write.
     */
    @Cacheable(cacheNames = "APISubscriberByResIdAndApiName", key = "#p0+'_'+#p1")
    ArrayList<APISubscriber> findByResourceIdAndApiName(String resourceId, String apiName);

    /**
     * The key covers all four arguments, so calls that differ only in subscriberDataType are
     * cached apart.
     */
    @Cacheable(cacheNames = "TargetValueAndApiNameAndParams", key = "#p0+'_'+#p1+'_'+#p2+'_'+#p3")
    APISubscriber findByTargetValueAndApiNameAndParamsAndSubscriberDataType(String targetValue, String apiName, String params, String subscriberDataType);

    /**
     * No cache annotation, so each call goes to the database.
     */
    APISubscriber findByTargetValueAndApiNameAndUrlAndSubscriberDataType(String targetValue, String apiName, String url, String subscriberDataType);

    /**
     * The Contains keyword makes this a LIKE match on params with the argument wrapped in
     * wildcards, returning every row whose params include it.
     */
    List<APISubscriber> findAPISubscribersByParamsContains(String param);

    /**
     * Four-part key, e.g. "s_t_api_type".
     */
    @Cacheable(cacheNames = "SubscribeTargetAndTargetValueAndApiNameAndType", key = "#p0+'_'+#p1+'_'+#p2+'_'+#p3")
    ArrayList<APISubscriber> findBySubscribeTargetAndTargetValueAndApiNameAndType(String subscribeTarget, String targetValue, String apiName, String type);

    /**
     * Uncached; each call queries the database.
     */
    ArrayList<APISubscriber> findByTargetValue(String targetValue);

    /**
     * Same eviction set as save, applied after the entity is removed.
     */
    @Caching(evict = {@CacheEvict(value = "APISubscriberByResIdAndApiName", allEntries = true),
                      @CacheEvict(value = "TargetValueAndApiName", allEntries = true),
                      @CacheEvict(value = "APISubscriberBySubscriberIdAndName", allEntries = true),
                      @CacheEvict(value = "APISubscriberByResIdAndApiName", allEntries = true),
                      @CacheEvict(value = "TargetValueAndApiNameAndParams", allEntries = true),
                      @CacheEvict(value = "SubscribeTargetAndTargetValueAndApiNameAndType", allEntries = true),
                      @CacheEvict(value = "APISubscriberByTargetValue", allEntries = true),
                      @CacheEvict(value = "APISubscriber", allEntries = true)})
    @Override
    void delete(APISubscriber apiSubscriber);

    /**
     * Keyed by the id alone, e.g. 42 gives key 42.
     */
    @Cacheable(cacheNames = "APISubscriber", key = "#p0")
    APISubscriber findBySubscriberId(Long id);
}

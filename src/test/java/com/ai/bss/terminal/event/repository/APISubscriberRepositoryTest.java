/*
 * Checks the subscriber repository through the started application: a helper saves rows whose text
 * fields all come from one tag, and each test queries, deletes and re-queries them. Rows are
 * committed and stay between tests, so each test uses its own target values and resource ids.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.bss.terminal.event.model.APISubscriber;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Runs each subscriber job through the started application, outside any test transaction.
 */
@SpringBootTest
class APISubscriberRepositoryTest {

    @Autowired
    private APISubscriberRepository repository;

    @Test
    void saveAndDeleteClearTheCachedFinders() {
        APISubscriber first = save("s1", "t1", "res1", "pay");
        assertThat(repository.findByTargetValueAndApiName("t1", "pay")).containsExactly(first);

        // A second row with the same target and API name must show up here, so a list still held
        // from the first lookup would fail this assertion.
        APISubscriber second = save("s2", "t1", "res1", "pay");
        assertThat(repository.findByTargetValueAndApiName("t1", "pay")).containsExactlyInAnyOrder(first, second);

        assertThat(repository.findBySubscriberId(first.getSubscriberId())).isEqualTo(first);
        repository.delete(first);
        // A missing id yields null rather than an exception, and the list lookup after it must
        // drop the deleted row.
        assertThat(repository.findBySubscriberId(first.getSubscriberId())).isNull();
        assertThat(repository.findByTargetValueAndApiName("t1", "pay")).containsExactly(second);
    }

    @Test
    void findersReturnTheMatchingSubscriber() {
        APISubscriber a = save("finderA", "ta", "ra", "apiA");
        save("finderB", "tb", "rb", "apiB");

        assertThat(repository.findBySubscriberIdAndSubscriberName(a.getSubscriberId(), "finderA")).isEqualTo(a);
        assertThat(repository.findByResourceIdAndApiName("ra", "apiA")).containsExactly(a);
        // Params were stored as the tag plus "-params"; changing only the data type to "other" in
        // the next lookup must give null.
        assertThat(repository.findByTargetValueAndApiNameAndParamsAndSubscriberDataType("ta", "apiA", "finderA-params", "finderA"))
                .isEqualTo(a);
        assertThat(repository.findByTargetValueAndApiNameAndParamsAndSubscriberDataType("ta", "apiA", "finderA-params", "other"))
                .isNull();
        assertThat(repository.findByTargetValueAndApiNameAndUrlAndSubscriberDataType("ta", "apiA", "finderA", "finderA")).isEqualTo(a);
        // Only "finderA-params" contains "finderA", so the row saved for finderB is left out.
        assertThat(repository.findAPISubscribersByParamsContains("finderA")).containsExactly(a);
        assertThat(repository.findBySubscribeTargetAndTargetValueAndApiNameAndType("finderA", "ta", "apiA", "finderA"))
                .containsExactly(a);
        assertThat(repository.findByTargetValue("ta")).containsExactly(a);
    }

    @Test
    void deleteByResourceIdAndApiNameRemovesOnlyThoseRows() {
        save("d1", "td", "r1", "pay");
        save("d2", "td", "r1", "pay");
        save("d3", "td", "r1", "query");
        save("d4", "td", "r2", "pay");
        // d3 differs in API name and d4 in resource id, so only d1 and d2 match.
        assertThat(repository.findByResourceIdAndApiName("r1", "pay")).hasSize(2);

        repository.deleteAPISubscriberByResourceIdAndApiName("r1", "pay");

        assertThat(repository.findByResourceIdAndApiName("r1", "pay")).isEmpty();
        assertThat(repository.findByTargetValue("td")).extracting(APISubscriber::getSubscriberName).containsExactlyInAnyOrder("d3", "d4");
    }

    /**
     * Sets every text field to the tag so each finder can match on it, and returns the saved
     * entity with the id the database filled in; Lombok equality then compares all fields against
     * what the finders load.
     */
    private APISubscriber save(String tag, String targetValue, String resourceId, String apiName) {
        APISubscriber subscriber = new APISubscriber();
        subscriber.setSubscriberName(tag);
        subscriber.setSubscribeTarget(tag);
        subscriber.setTargetValue(targetValue);
        subscriber.setResourceId(resourceId);
        subscriber.setApiName(apiName);
        subscriber.setParams(tag + "-params");
        subscriber.setUrl(tag);
        subscriber.setType(tag);
        subscriber.setSubscriberDataType(tag);
        return repository.save(subscriber);
    }
}

package com.ai.bss.terminal.event.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import lombok.Data;

/**
 * A subscriber to an API, found by its target value, resource id and API name.
 */
@Data
@Entity
@Table(name = "API_SUBSCRIBER")
public class APISubscriber {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long subscriberId;

    private String subscriberName;

    private String subscribeTarget;

    private String targetValue;

    private String resourceId;

    private String apiName;

    private String params;

    private String url;

    private String type;

    private String subscriberDataType;
}

/*
 * Maps event records to the RES_TERMINAL_EVENT table with only a database-generated id.
 */
package com.ai.bss.terminal.event.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import lombok.Data;

/**
 * An event record, identified by its event id.
 */
@Data
@Entity
@Table(name = "RES_TERMINAL_EVENT")
public class ResTerminalEvent {

    /**
     * Null until the entity is saved, when the identity column fills it in.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long terminalEventId;
}

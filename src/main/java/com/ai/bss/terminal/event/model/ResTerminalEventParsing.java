package com.ai.bss.terminal.event.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import lombok.Data;

/**
 * A parsing record of the event that its event id names.
 */
@Data
@Entity
@Table(name = "RES_TERMINAL_EVENT_PARSING")
public class ResTerminalEventParsing {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long terminalEventParsingId;

    /**
     * A plain value, not a mapped relation: this mapping never requires the named event to exist.
     */
    private Long terminalEventId;
}

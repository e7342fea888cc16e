package com.ai.bss.terminal.event.model;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import lombok.Data;

import org.hibernate.annotations.Immutable;

/**
 * Read-only rows of the view over the event records.
 */
@Data
@Entity
@Immutable
@Table(name = "VIEW_RES_TERMINAL_EVENT")
public class ViewResTerminalEvent {

    @Id
    private Long terminalEventId;
}

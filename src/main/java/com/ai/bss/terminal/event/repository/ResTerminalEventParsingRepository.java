/*
 * Spring Data JPA repository for event parsing records keyed by a Long id, adding a lookup by the
 * terminal event they belong to.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.bss.terminal.event.model.ResTerminalEventParsing;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface ResTerminalEventParsingRepository extends JpaRepository<ResTerminalEventParsing, Long>, JpaSpecificationExecutor {

    /**
     * Returns null when no row matches, and throws if more than one row matches.
     */
    ResTerminalEventParsing findByTerminalEventId(Long terminalEventId);
}

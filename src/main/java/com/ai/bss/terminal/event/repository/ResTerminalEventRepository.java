/*
 * Spring Data JPA repository for terminal event records with a Long id, plus a single-row lookup
 * by terminal event id.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.bss.terminal.event.model.ResTerminalEvent;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface ResTerminalEventRepository extends JpaRepository<ResTerminalEvent, Long>, JpaSpecificationExecutor {
    /**
     * Returns null when absent; more than one matching row raises an exception.
     */
    ResTerminalEvent findByTerminalEventId(Long terminalEventId);
}

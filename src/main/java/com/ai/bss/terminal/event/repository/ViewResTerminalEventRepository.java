/*
 * Spring Data JPA repository whose id type is declared as Serializable; it offers only the
 * inherited CRUD, paging and Specification queries.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.bss.terminal.event.model.ViewResTerminalEvent;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface ViewResTerminalEventRepository extends JpaRepository<ViewResTerminalEvent, Serializable>, JpaSpecificationExecutor<ViewResTerminalEvent> {
}

/*
 * Saves an event and a parsing record that points at it, then looks up the event, the parsing
 * record and the view row by the same generated id.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.bss.terminal.event.model.ResTerminalEvent;
import com.ai.bss.terminal.event.model.ResTerminalEventParsing;
import com.ai.bss.terminal.event.model.ViewResTerminalEvent;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.jpa.domain.Specification;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Finds an event, its parsing record and its view row by the event id.
 */
@SpringBootTest
class ResTerminalEventRepositoryTest {

    @Autowired
    private ResTerminalEventRepository eventRepository;

    @Autowired
    private ResTerminalEventParsingRepository parsingRepository;

    @Autowired
    private ViewResTerminalEventRepository viewRepository;

    @Test
    void eventsAreFoundByTheirEventId() {
        // The event has no fields but its id, so saving an empty instance is enough for the
        // database to generate one.
        ResTerminalEvent event = eventRepository.save(new ResTerminalEvent());
        Long id = event.getTerminalEventId();
        ResTerminalEventParsing parsing = new ResTerminalEventParsing();
        parsing.setTerminalEventId(id);
        parsing = parsingRepository.save(parsing);

        assertThat(eventRepository.findByTerminalEventId(id)).isEqualTo(event);
        assertThat(parsingRepository.findByTerminalEventId(id)).isEqualTo(parsing);
        // findById returns an Optional, so map and contains check that the view exposes a row
        // under the saved event's id.
        assertThat(viewRepository.findById(id)).map(ViewResTerminalEvent::getTerminalEventId).contains(id);
        // The specification builds an equality on the view's terminalEventId; containsExactly
        // expects just one matching row.
        Specification<ViewResTerminalEvent> byId = (root, query, builder) -> builder.equal(root.get("terminalEventId"), id);
        assertThat(viewRepository.findAll(byId)).extracting(ViewResTerminalEvent::getTerminalEventId).containsExactly(id);
    }
}

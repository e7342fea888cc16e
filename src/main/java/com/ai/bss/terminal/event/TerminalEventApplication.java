package com.ai.bss.terminal.event;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

/**
 * Starts the repositories, with caching on for the subscriber finders.
 */
@SpringBootApplication
@EnableCaching
public class TerminalEventApplication {

    public static void main(String[] args) {
        SpringApplication.run(TerminalEventApplication.class, args);
    }
}

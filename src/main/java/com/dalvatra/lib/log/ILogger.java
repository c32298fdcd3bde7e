package com.dalvatra.lib.log;

import org.apache.log4j.Logger;

/**
 * The library's logger: a named log4j logger. Until init has run, log4j has no appenders and
 * isConfigured is false.
 */
public final class ILogger {

    private final Logger logger;

    private ILogger(Logger logger) {
        this.logger = logger;
    }

    public static ILogger getLogger(String name) {
        return new ILogger(Logger.getLogger(name));
    }

    /**
     * The logger named after the class found at this depth of the current stack: 2 is the class
     * that calls getLogger (0 is getStackTrace, 1 is this method).
     */
    public static ILogger getLogger(int depth) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String name = depth < stack.length ? stack[depth].getClassName() : "ILogger";
        return new ILogger(Logger.getLogger(name));
    }

    public static boolean isConfigured() {
        return Log4jConfigure.logConfigurator != null;
    }

    public static void init(Log4jConfigure.Builder builder) {
        Log4jConfigure.logConfigurator = builder.build();
        Log4jConfigure.logConfigurator.configure();
    }

    /**
     * File output is buffered; this writes what is held to the log file.
     */
    public static void forceFlushToFile() {
        if (Log4jConfigure.logConfigurator != null)
            Log4jConfigure.logConfigurator.flush();
    }

    public void debug(String message) {
        logger.debug(message);
    }

    public void debug(String message, Throwable t) {
        logger.debug(message, t);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void info(String message, Throwable t) {
        logger.info(message, t);
    }

    public void warn(String message) {
        logger.warn(message);
    }

    public void warn(String message, Throwable t) {
        logger.warn(message, t);
    }

    public void error(String message) {
        logger.error(message);
    }

    public void error(String message, Throwable t) {
        logger.error(message, t);
    }
}

package com.dalvatra.lib.log;

import android.util.Log;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

import java.io.File;
import java.io.IOException;

/**
 * log4j set up from a Builder: a rolling log file fileFolder + fileName of at most fileSize bytes,
 * and optionally logcat. logConfigurator is the configuration in force, set by ILogger.init.
 */
public final class Log4jConfigure {

    private static final String PATTERN = "%d{yyyy-MM-dd HH:mm:ss.SSS} %-5p [%t] %c - %m%n";

    public static Log4jConfigure logConfigurator;

    private final String fileFolder;
    private final String fileName;
    private final long fileSize;
    private final boolean useLogCat;
    private FileAppender fileAppender;

    private Log4jConfigure(Builder builder) {
        this.fileFolder = builder.fileFolder;
        this.fileName = builder.fileName;
        this.fileSize = builder.fileSize;
        this.useLogCat = builder.useLogCat;
    }

    public String getFileFolder() {
        return fileFolder;
    }

    void configure() {
        Logger root = Logger.getRootLogger();
        root.removeAllAppenders();
        root.setLevel(Level.DEBUG);
        try {
            fileAppender = new FileAppender(new File(fileFolder, fileName).getAbsolutePath());
            fileAppender.setMaximumFileSize(fileSize);
            root.addAppender(fileAppender);
        } catch (IOException e) {
            Log.e("ILogger", "cannot open log file in " + fileFolder, e);
        }
        if (useLogCat)
            root.addAppender(new LogCatAppender());
    }

    void flush() {
        if (fileAppender != null)
            fileAppender.flush();
    }

    /**
     * Writes through a buffer; flush hands the buffer to the file.
     */
    private static final class FileAppender extends RollingFileAppender {
        FileAppender(String file) throws IOException {
            super(new PatternLayout(PATTERN), file, true);
            setImmediateFlush(false);
        }

        synchronized void flush() {
            if (qw != null)
                qw.flush();
        }
    }

    private static final class LogCatAppender extends AppenderSkeleton {
        LogCatAppender() {
            setLayout(new PatternLayout("%m%n"));
        }

        @Override
        protected void append(LoggingEvent event) {
            int priority = event.getLevel().isGreaterOrEqual(Level.ERROR) ? Log.ERROR
                    : event.getLevel().isGreaterOrEqual(Level.WARN) ? Log.WARN
                    : event.getLevel().isGreaterOrEqual(Level.INFO) ? Log.INFO : Log.DEBUG;
            String message = layout.format(event);
            if (event.getThrowableInformation() != null)
                message += Log.getStackTraceString(event.getThrowableInformation().getThrowable());
            Log.println(priority, event.getLoggerName(), message);
        }

        @Override
        public void close() {
        }

        @Override
        public boolean requiresLayout() {
            return true;
        }
    }

    public static class Builder {
        private String fileFolder;
        private String fileName;
        private long fileSize;
        private boolean useLogCat;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder useLogCat(boolean useLogCat) {
            this.useLogCat = useLogCat;
            return this;
        }

        public Builder fileFolder(String fileFolder) {
            this.fileFolder = fileFolder;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder fileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        Log4jConfigure build() {
            return new Log4jConfigure(this);
        }
    }
}

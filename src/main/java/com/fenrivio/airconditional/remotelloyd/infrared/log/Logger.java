package com.fenrivio.airconditional.remotelloyd.infrared.log;

/**
 * Where the infrared classes report; each page gives its own.
 */
public abstract class Logger {
    protected final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public abstract void log(String message);

    public abstract void warning(String message);

    public abstract void error(String message, Exception exception);
}

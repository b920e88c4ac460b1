package com.bralerix.model.app;

/**
 * Info of one dictionary file: the locale it serves, its engine and type, and its size in bytes.
 */
public final class DictLocalInfo {
    public String usingLocale;
    public int engineType;
    public int dictType;
    public long size;
}

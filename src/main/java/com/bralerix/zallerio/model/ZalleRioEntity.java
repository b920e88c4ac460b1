package com.bralerix.zallerio.model;

import java.util.List;

/**
 * The server's popular cool-font list.
 */
public final class ZalleRioEntity {
    private List<ZalleRioResouce> list;

    public List<ZalleRioResouce> getList() {
        return list;
    }
}

package com.zenvolio.app.view.common;

/**
 * Maps an index to another index.
 */
public interface IndexMapper {
    /**
     * Returns the index the given index maps to; no range is fixed here.
     */
    int mapIndex(int index);
}

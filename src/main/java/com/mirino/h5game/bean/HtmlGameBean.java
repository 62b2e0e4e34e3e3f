/*
 * Gson target for one games response: page numbers and the page, banner and hot game lists; fields
 * match JSON keys by name, and a missing list stays null.
 */
package com.mirino.h5game.bean;

import java.util.*;

public class HtmlGameBean {
    private int currentPage, totalPage, nextPage;
    private List<HtmlGameItem> data, databanner, datahot;

    public int getCurrentPage() { return currentPage; }

    public int getTotalPage() { return totalPage; }

    public int getNextPage() { return nextPage; }

    public List<HtmlGameItem> getData() { return data; }

    public List<HtmlGameItem> getDatabanner() { return databanner; }

    public List<HtmlGameItem> getDatahot() { return datahot; }
}

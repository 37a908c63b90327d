/*
 * Holds one page of work items with their paging counters and page-number navigation; Lombok
 * generates accessors, equals, hashCode and toString from every field.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

import java.util.List;

/**
 * 描述： 作品列表分页响应实体 WorkListResponse
 */
@Data
public class WorkListResponse {
    private int endRow;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    private boolean firstPage;
    private boolean lastPage;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int navigatePages;
    private int nextPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int prePage;
    private int size;
    private int startRow;
    private int total;
    private List<WorkResponse> list;
    private List<Integer> navigatepageNums;

    /**
     * Lombok's generated equals calls this on the other object, so a match needs a
     * WorkListResponse or subclass whose fields all agree.
     */
    public boolean canEqual(Object o) {
        return o instanceof WorkListResponse;
    }
}

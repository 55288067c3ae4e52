/*
 * Tells the order-list listeners whether a reply answers a refresh or a load-more.
 */
package com.zenvolio.app.module.outdoors.activitylist;

enum LoadType {
        Refresh, LoadMore;
    }

/*
 * Kind of order-list load. The list listeners choose their fragment calls by it.
 */
package com.zenvolio.app.module.shopping.fragment;

enum LoadMode {
    Refresh, LoadMore
}

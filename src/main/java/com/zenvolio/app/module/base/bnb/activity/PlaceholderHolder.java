/*
 * Declares an empty package-private class with no members.
 */
package com.zenvolio.app.module.base.bnb.activity;

class PlaceholderHolder {
}

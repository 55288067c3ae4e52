package com.zenvolio.app.activity;

/**
 * Base of the feed list screens; their app bar is the top bar of TopBarActivity.
 */
public class AppBarActivity extends TopBarActivity {
}

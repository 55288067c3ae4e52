/*
 * Shows the shopping cart fragment under a titled top bar and lets the bar's right button switch
 * the cart's edit mode.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.shopping.fragment.ShoppingCartFragment;
import com.zenvolio.app3013.R;

public class ShoppingCartActivity extends TopBarActivity {
    private ShoppingCartFragment cartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        setTitle(getString(R.string.shopping_cart));
        // The fragment is found rather than created, so the layout or restored state must supply
        // it before onRightClick is used.
        cartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Override
    public void onRightClick() {
        // Forwards the top-bar right-button press to the fragment.
        cartFragment.toggleEditMode();
    }
}

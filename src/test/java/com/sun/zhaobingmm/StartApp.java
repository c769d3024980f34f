package com.sun.zhaobingmm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.zhaobingmm.activity.MainActivity;

import org.junit.Test;

/**
 * The README's start command (not part of the normal test run): starts the app from its launcher in
 * Robolectric against the API server stand-in and prints what the first screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = launch();
        long until = System.currentTimeMillis() + 3000;
        waitFor("the home page", () -> System.currentTimeMillis() > until);
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

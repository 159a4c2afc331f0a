/*
 * Hosts the radio section: a three-tab bottom navigation bar swaps a suggestion, schedule or radio
 * home fragment into the content container and shows the chosen tab's title in a custom header
 * text view. Each fragment is tagged with its title string, so other methods find the radio home
 * fragment by looking up the radio title tag. The activity keeps itself in a static field so
 * static callers can hide the loading view. If that view is still visible on back or pause, the
 * player is stopped and the whole process is killed.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.orsozoxi.Fragments.RadioHomeFragment;
import com.app.orsozoxi.Fragments.ScheduleFragment;
import com.app.orsozoxi.Fragments.SuggestFragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

public class NewRadioActivity extends BaseActivity {
    private static String fragmentHome;
    /**
     * Set in initView and read by the static dismissProgress; it holds the most recently created
     * instance.
     */
    private static Activity activity;
    /**
     * Kept across displayView calls, so an unknown position re-commits the fragment already shown
     * instead of clearing the container.
     */
    Fragment fragment = null;
    private String fragmentTitle = null;
    private RelativeLayout mLoadingView;
    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

		app.updateLanguage(this, "en");

		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
		setSupportActionBar(toolbar);
		findViewById(R.id.btn_radio_options).setOnClickListener(v -> startActivity(new android.content.Intent(this, Radiooptions.class)));

        // initView must run before initFooter: it commits the home fragment and sets the static
        // activity, while the footer only marks tab 2 as selected.
        initView();

		initFooter();

        mLoadingView = findViewById(R.id.v_progress);

    }

    private void initView() {
        titleTextView = findViewById(R.id.tv_header_title);

        // Position 2 is the radio home tab. It is committed here directly because the footer's
        // listener is attached only after its current item is set.
        displayView(2);
        fragmentHome = getString(R.string.radio_orso);
        activity = this;
    }

    public void displayView(int position) {
        // Positions follow the footer's item order: 0 is suggest, 1 is schedule, 2 is radio home.
        switch (position) {
            case 0:
                fragment = new SuggestFragment();
                setFragmentTitle(getString(R.string.tab_suggest));
                break;
            case 1:
                fragment = new ScheduleFragment();
                setFragmentTitle(getString(R.string.tab_schedule));

                break;
            case 2:
                fragment = new RadioHomeFragment();
                setFragmentTitle(getString(R.string.radio_orso));
                break;

            default:
                break;
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The title doubles as the fragment tag. For position 2 the tag equals the radio title
            // string that changeUI, onBackPressed and onPause look up.
            fragmentTransaction.replace(R.id.contentContainer, fragment, getFragmentTitle());
            fragmentTransaction.commit();

        }
        // The action bar's own title is cleared so only the custom header view shows the fragment
        // title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
            titleTextView.setText(getFragmentTitle());

        }

    }

    public void setFragmentTitle(String title) {
        fragmentTitle = title;
    }

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    private void initFooter() {
            AHBottomNavigation bottomNavigation = findViewById(R.id.bottom_navigation);

            // Create items
            AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.radio_orso, R.drawable.ic_action_home, R.color.white);
            AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.tab_schedule, R.drawable.ic_action_schedule, R.color.white);
            AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.tab_suggest, R.drawable.ic_action_suggest, R.color.white);

            // Add items
            bottomNavigation.addItem(item3);
            bottomNavigation.addItem(item2);
            bottomNavigation.addItem(item1);

			// Set background color
			bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#33479f"));

            bottomNavigation.setBehaviorTranslationEnabled(false);

            // Change colors
            bottomNavigation.setAccentColor(Color.parseColor("#EE7429"));
            bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));
            bottomNavigation.setForceTint(true);
            bottomNavigation.setForceTitlesDisplay(true);
            bottomNavigation.setColored(false);

            // Set current item programmatically
            bottomNavigation.setCurrentItem(2);

            bottomNavigation.setNotificationBackgroundColor(Color.parseColor("#F58220"));

            // Set listeners
            bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
                @Override
                public boolean onTabSelected(int position, boolean wasSelected) {
                    // wasSelected is ignored, so tapping the current tab again builds and commits
                    // a new fragment for it.
                    displayView(position);
                    return true;
                }
            });

            bottomNavigation.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
                @Override
                public void onPositionChange(int y) {
                    // Manage the new y position
                    displayView(y);

                }

            });
        }

	/**
	 * Requires the radio home fragment to be attached under the radio title tag; the cast and call
	 * act on whatever that lookup returns.
	 */
	public void changeUI() {
		((RadioHomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.radio_orso))).changeUI();
	}

	/**
	 * Does the same as changeUI, forwarding to the radio home fragment's changeUI.
	 */
	public void changeButton() {
		((RadioHomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.radio_orso))).changeUI();
	}

	public static void startProgress() {
	}

	public void dismissProgress2() {
		findViewById(R.id.v_progress).setVisibility(View.GONE);
	}

	/**
	 * Static entry point for code without an activity reference; it does nothing until initView
	 * has stored an instance.
	 */
	public static void dismissProgress() {
		if (activity != null)
			activity.findViewById(R.id.v_progress).setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// While the loading view is still visible, leaving the screen stops the player (if the
		// radio home fragment is attached) and then ends the whole app process.
		if (findViewById(R.id.v_progress).getVisibility() == View.VISIBLE) {
			RadioHomeFragment radioHomeFragment = (RadioHomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.radio_orso));
			if (radioHomeFragment != null) {
				radioHomeFragment.stopPlayer();
			}
			Process.killProcess(Process.myPid());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Same shutdown as onBackPressed, so sending the app to the background while loading also
		// kills the process.
		if (findViewById(R.id.v_progress).getVisibility() == View.VISIBLE) {
			RadioHomeFragment radioHomeFragment = (RadioHomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.radio_orso));
			if (radioHomeFragment != null) {
				radioHomeFragment.stopPlayer();
			}
			Process.killProcess(Process.myPid());
		}
	}

}

/*
 * Shows the TI-84 command menus in a popup window, with a tab strip over a swipeable pager that
 * holds one scrolling list of items per menu group, plus a document panel for item details.
 * Tapping an item forwards that item's handler to the keyboard listener and closes the popup,
 * while an info click shows the item in the panel and leaves the popup open. Each page change
 * saves the selected tab's title to the default shared preferences, and a later opening can
 * restore the tab by that title. When the popup is shown through showAsDropDown, it observes the
 * activity lifecycle and closes itself when the activity pauses.
 */
package ti84.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import casio.view.keyboard.KeyboardListener;
import casio.ui.view.InflaterHelper;

import com.duy.common.utils.DLog;
import com.duy.common.utils.DisplayUtils;
import com.google.android.material.tabs.TabLayout;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

import ti84.menu.builder.MenuAdapter;
import ti84.menu.document.DocumentPanel;
import ti84.menu.group.MenuGroup;
import ti84.menu.group.MenuItem;

public class PopupWindowMenu extends PopupWindow implements LifecycleObserver {
    private final AppCompatActivity activity;
    /**
     * A tab index to open on. A value outside 0 to count minus one, such as -1, falls back to the
     * saved-tab lookup or the first page.
     */
    private final int initialTab;
    private DocumentPanel documentPanel;
    /**
     * The same list object goes to the pager adapter, so its order gives the tab order and the
     * index positions that initialTab refers to.
     */
    private ArrayList<MenuGroup> tabs;
    private boolean restoreLastTab;
    private KeyboardListener inputHandler;

    public PopupWindowMenu(AppCompatActivity activity, KeyboardListener inputHandler, ArrayList<MenuGroup> tabs, boolean restoreLastTab, int initialTab) {
        super(activity);
        this.activity = activity;
        this.inputHandler = inputHandler;
        this.tabs = tabs;
        this.restoreLastTab = restoreLastTab;
        this.initialTab = initialTab;


        // Uses full width and a fixed height of 400 dp converted to pixels for this screen. Being
        // focusable and outside-touchable lets a touch outside the window or the back key dismiss
        // the popup.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(DisplayUtils.dpToPx(activity, 400));
        setFocusable(true);
        setOutsideTouchable(true);
        View contentView = inflateContentView(activity);
        setContentView(contentView);

        setupContent(contentView);
    }

    private View inflateContentView(Context context) {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied, and the popup's own width and height set the size.
        return InflaterHelper.getInflater(context).inflate(R.layout.fragment_ti84_menus, null, false);
    }


    private void setupContent(View rootView) {
        ViewFlipper viewFlipper = rootView.findViewById(R.id.view_flipper);
        viewFlipper.setDisplayedChild(0);

        documentPanel = new DocumentPanel(getContext());
        documentPanel.bindViews(rootView);

        ViewPager viewPager = rootView.findViewById(R.id.view_pager);

        // Adapter for the view pager, one page per menu group
        final MenuPagerAdapter adapter = new MenuPagerAdapter(getContext(), tabs);

        // The listener must be set before setAdapter, because each page copies it into its
        // MenuAdapter when the page is instantiated; a page created earlier would hold null.
        adapter.setListener(new MenuItemListener() {
            @Override
            public void onItemClick(MenuItem item, View itemView) {
                try {
                    // Any exception from the handler is printed and swallowed, so the popup still
                    // dismisses after the tap.
                    inputHandler.onCommandKeyPressed(itemView, item.getHandler());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }

            @Override
            public void onInfoClick(MenuItem item, View longClickedView) {
                documentPanel.showItem(item);
            }
        });
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        // An in-range initialTab takes priority over restoring. For example, with three groups a
        // value of 2 selects the third tab, while 3 or -1 moves to the saved-title branch when
        // restoreLastTab is set, and otherwise the pager stays on page 0.
        if (initialTab >= 0 && initialTab < adapter.getCount()) {
            viewPager.setCurrentItem(initialTab);

        } else if (restoreLastTab) {
            // Retrieve the last page selected, and restore it.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
            final String lastSelectedPage = settings.getString("TabMenuFragment.KEY_LAST_SELECTED_PAGE_INDEX", "");

            // Pages are matched by title, not by index, so a saved tab is found again even if the
            // groups are reordered. The first page whose title equals the saved text wins, and if
            // none matches the pager stays on page 0.
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence pageTitle = adapter.getPageTitle(i);

                if (pageTitle != null && pageTitle.equals(lastSelectedPage)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }

        // Set an OnPageChangeListener to detect when the user swipes between pages
        // and save the selected page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CharSequence title = adapter.getPageTitle(position);

                if (title != null) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("TabMenuFragment.KEY_LAST_SELECTED_PAGE_INDEX", title.toString());
                    // apply writes asynchronously, so a page change does not wait on disk. The key
                    // string must match the one read in the restore branch.
                    editor.apply();
                }
            }
        });
    }

    /**
     * Returns the activity passed to the constructor, which serves as the context for inflation,
     * for the adapters and for preferences.
     */
    public Context getContext() {
        return activity;
    }

    @Override
    public void dismiss() {
        // Removing the observer before dismissing stops the activity's lifecycle from holding this
        // popup once it is closed.
        activity.getLifecycle().removeObserver(this);
        super.dismiss();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (DLog.ENABLED) DLog.debug("PopupWindowMenu", "onPause() called");
        // Closes the popup when the activity pauses, so the window does not stay attached while
        // the activity is in the background.
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // The observer is added only after the window is shown, and dismiss removes it, so
        // ON_PAUSE closes any popup opened through this method.
        activity.getLifecycle().addObserver(this);
    }


    /**
     * Builds one page per menu group, each page a vertical RecyclerView list with divider lines,
     * and uses the group names as tab titles.
     */
    private static class MenuPagerAdapter extends PagerAdapter {
        private final Context context;
        private final ArrayList<MenuGroup> tabs;
        private MenuItemListener listener;

        MenuPagerAdapter(Context context, ArrayList<MenuGroup> tabs) {
            this.context = context;
            this.tabs = tabs;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MenuGroup menuGroup = tabs.get(position);
            // The page is inflated without attaching and then added to the container below. The
            // view itself is returned as the page key, which isViewFromObject compares by identity
            // and destroyItem removes.
            View contentView = InflaterHelper.getInflater(context).inflate(R.layout.drkkemtfzbpkchdffvsopmpifzhbydojvxnzuotpiuklltbtihzcx, container, false);
            RecyclerView recyclerView = contentView.findViewById(R.id.list_item_view);
            ViewCompat.setNestedScrollingEnabled(recyclerView, true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            MenuAdapter adapter = new MenuAdapter(context, menuGroup);
            // Reads the listener when the page is instantiated, so a listener set later does not
            // reach pages that are already built.
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);

            container.addView(contentView);
            return contentView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setListener(MenuItemListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getName();
        }
    }
}

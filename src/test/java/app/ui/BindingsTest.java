/*
 * Checks under Robolectric that each layout inflates through its generated data binding class and
 * exposes the views the app uses, including views inside included layouts. It also checks that the
 * bundle row shows its model's title and passes clicks on the row and on its action view to the
 * handlers set on the binding.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.data.model.BundleModel;
import com.brivetor.pros.app.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AddBundleBindingBase;
import app.ui.binding.BundleItemBinding;
import app.ui.binding.DrawerActivityBindingBase;
import app.ui.binding.FragmentDetailVideoBinding;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.FragmentListDataBinding;
import app.ui.binding.SectionHeaderBaseBinding;
import app.ui.binding.SeriesBinding;
import app.ui.binding.SplashActivityBindingBase;
import app.ui.binding.VideoItemBaseBinding;
import app.ui.binding.EpisodeItemBinding;
import app.ui.binding.GenreBinding;
import app.ui.binding.GenreCardBinding;
import app.ui.binding.SeasonBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Each test instance sets up a fresh activity, which supplies the themed context that every
     * inflation below uses.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void everyLayoutBindsItsViews() {
        // Nested fields such as drawerToolbar.toolbar reach the views of included layouts through
        // those layouts' own bindings.
        DrawerActivityBindingBase main = DrawerActivityBindingBase.inflate(inflater);
        assertNotNull(main.drawerToolbar.toolbar.getRoot());
        assertNotNull(main.drawerToolbar.viewPager);
        assertNotNull(SplashActivityBindingBase.inflate(inflater).progressBar);
        AddBundleBindingBase add = AddBundleBindingBase.inflate(inflater);
        assertNotNull(add.toolbar);
        assertNotNull(add.edUri);
        FragmentListDataBinding list = FragmentListDataBinding.inflate(inflater);
        assertNotNull(list.emptyStates.titleText);
        assertNotNull(list.footer.tvMessage);
        assertNotNull(list.recyclerView);
        assertNotNull(FragmentHomeBinding.inflate(inflater).layoutContent);
        FragmentDetailVideoBinding detail = FragmentDetailVideoBinding.inflate(inflater);
        assertNotNull(detail.likeButton);
        assertNotNull(detail.nativeAdLayout);
        // The parent only supplies layout params; passing attachToParent false leaves it empty.
        FrameLayout parent = new FrameLayout(activity);
        List<ViewDataBinding> rows = new ArrayList<>();
        // DataBindingUtil returns the binding class generated for each layout, so the casts below
        // depend on this array's order: index 0 is the bundle row and index 7 is the horizontal
        // home list.
        for (int layout : new int[] {R.layout.item_app_bundle, R.layout.item_app_episode, R.layout.item_app_genre,
                R.layout.item_app_home_genre, R.layout.item_app_season, R.layout.item_app_series, R.layout.item_app_video,
                R.layout.item_home_horizontal_list}) {
            rows.add(DataBindingUtil.inflate(inflater, layout, parent, false));
        }
        // If a layout is paired with the wrong binding, this fails with a ClassCastException, not
        // an assertion error.
        assertNotNull(((BundleItemBinding) rows.get(0)).tvTitle);
        assertNotNull(((EpisodeItemBinding) rows.get(1)).tvDate);
        assertNotNull(((GenreBinding) rows.get(2)).nameView);
        assertNotNull(((GenreCardBinding) rows.get(3)).cardView);
        assertNotNull(((SeasonBinding) rows.get(4)).dateView);
        assertNotNull(((SeriesBinding) rows.get(5)).episodesView);
        assertNotNull(((VideoItemBaseBinding) rows.get(6)).favoriteIcon);
        assertNotNull(((SectionHeaderBaseBinding) rows.get(7)).recyclerView);
    }

    @Test
    public void bundleRowShowsItsBundleAndPassesClicks() {
        BundleItemBinding row = DataBindingUtil.inflate(inflater, R.layout.item_app_bundle, new FrameLayout(activity), false);
        BundleModel bundle = new BundleModel(3, "News", null, "http://h/news.m3u", null, 1, 0, null);
        List<Object> clicked = new ArrayList<>();
        row.setBundle(bundle);
        // A method reference fits because the click handler takes one argument, the bound model;
        // the action handler receives the clicked view as well.
        row.setItemClickHandler(clicked::add);
        row.setItemActionHandler((view, model) -> clicked.add(view));
        // Bindings apply set values on the next frame; executing them now lets the text check see
        // the title.
        row.executePendingBindings();
        assertEquals("News", row.tvTitle.getText().toString());
        row.getRoot().performClick();
        row.tvAction.performClick();
        // The click order fixes the list: the row click adds the model first, then the action
        // click adds tvAction itself.
        assertSame(bundle, clicked.get(0));
        assertSame(row.tvAction, clicked.get(1));
    }
}

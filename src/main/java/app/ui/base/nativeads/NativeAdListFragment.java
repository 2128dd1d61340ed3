package app.ui.base.nativeads;

import com.app.data.model.BaseNativeModel;
import com.core.data.repository.Repository;
import app.core.utils.NetworkUtils;
import java.util.ArrayList;

/**
 * For when implements Native ads
 */
public abstract class NativeAdListFragment<T extends BaseNativeModel, R extends Repository> extends BaseListFragment<T, R> {

  /**
   * Create Ad model for Native Ads
   *
   * @param index position
   */
  protected abstract T createAdModel(int index);

  /**
   * Insert Ads for list
   */
  public final void insertAds(ArrayList<T> list, boolean needRefresh) {
    try {

      // Null or empty lists are left untouched.
      if (list != null && list.size() > 0) {
        // lists of type 7 get no ads
        if (getCacheConfig().getType() != 7) {
          // When refreshing, numbering continues after the items already shown, so ad spacing
          // carries across pages.
          int base = 0;
          if (needRefresh && getDataList() != null) {
            base = getDataList().size();
          }
          int total = list.size();
          ArrayList<T> dataTemp = new ArrayList<>();
          if (NetworkUtils.AdsPolicy.isAdsAllowed(getActivity())) {
            for (int i = 0; i < total; i++) {
              int index = base + i;
              // an ad before every third item
              if (index > 0 && index % 3 == 0) {
                dataTemp.add(createAdModel(index));
              }
              dataTemp.add(list.get(i));
            }
            // The list is rewritten in place, so the caller's reference sees the ads.
            list.clear();
            list.addAll(dataTemp);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Ad rows are the list's own, so they do not count towards the server's offset.
   */
  @Override
  protected int pageOffset() {
    int count = 0;
    if (getDataList() != null) {
      for (T model : getDataList()) {
        if (!model.isNativeAds()) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * Destroys the native ads held in the data list
   */
  @Override
  public void destroyNativeAds() {
    try {
      // Only models flagged as native ads are destroyed. super runs even if this loop throws.
      if (getDataList() != null && getDataList().size() > 0) {
        for (T model : getDataList()) {
          if (model.isNativeAds()) {
            model.onDestroyAds();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.destroyNativeAds();

  }
}

/*
 * Declares the per-activity injection contract: one method each for the main, add-bundle and
 * splash screens, plus a builder that takes the hosting activity.
 */
package app.di.component;

import androidx.appcompat.app.AppCompatActivity;
import com.brivetor.pros.app.ui.bundle.IPTVProsAddBundleActivity;
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;
import com.brivetor.pros.app.ui.splash.IptvProsSplashActivity;

public interface ActivityComponent {


  void injectMainActivity(IPTVProsMainActivity mainActivity);

  void injectAddBundleActivity(IPTVProsAddBundleActivity iPTVProsAddBundleActivity);

  void injectSplashActivity(IptvProsSplashActivity iptvProsSplashActivity);


  interface Builder {

    ActivityComponent build();

    /**
     * Must precede build(); a null activity is rejected here, a missing one at build time.
     */
    Builder setActivity(AppCompatActivity activity);
  }
}

/*
 * Carries a bundle and an optional M3U list as input for the insert use cases. The bundle must be
 * non-null and has no setter. The list may be null and can be replaced through setM3uList;
 * InsertM3uListUseCase stores nothing when it is null.
 */
package app.content.usecase;

import com.app.data.repository.database.model.LocalBundleModel;
import com.app.data.repository.database.model.LocalM3uModel;
import com.app.domain.usecase.UseCase;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BundleImportParams extends UseCase.InputParams {

  public LocalBundleModel bundle;

  public ArrayList<LocalM3uModel> m3uList;

  public BundleImportParams(LocalBundleModel bundle, ArrayList<LocalM3uModel> m3uList) {
    super();
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    this.bundle = bundle;
    this.m3uList = m3uList;
  }

  public final LocalBundleModel getBundle() {
    return this.bundle;
  }

  public final ArrayList<LocalM3uModel> getM3uList() {
    return this.m3uList;
  }

  public final void setM3uList(ArrayList<LocalM3uModel> arrayList) {
    this.m3uList = arrayList;
  }
}

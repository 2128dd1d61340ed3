/*
 * Lists the group names of one bundle from the local database and emits them once through
 * RxUtils.fromCallable. Names keep the order the database returns, duplicates stay in, and a
 * bundle with no groups gives an empty list rather than an error.
 */
package app.content.usecase;

import com.app.data.model.GroupModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import com.app.domain.usecase.InputUseCase;
import com.app.core.util.RxUtils;
import app.local.LocalDatabaseManager;
import app.media.viewmodel.BundleInput;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupNameUseCase
    extends InputUseCase<BundleInput, ArrayList<String>> {
  public final LocalDatabaseManager dbRepository;

  @Inject
  public GroupNameUseCase(final LocalDatabaseManager dbRepository) {
    super();
    this.dbRepository = dbRepository;
  }

  @Override
  public Observable<ArrayList<String>> execute(final BundleInput input) {
    final class LoadGroupNames extends Lambda<ArrayList<String>>
        implements Function0<ArrayList<String>> {
      LoadGroupNames() {
        super(0);
      }

      public final ArrayList<String> invoke() {
        final ArrayList<GroupModel> group =
            dbRepository.getGroupsByBundle(input.getBundleId());
        final ArrayList<String> groupNames = new ArrayList<>();
        String groupName;
        if (!group.isEmpty()) {
          for (final GroupModel mGroup : group) {
            // Null and empty names are dropped: for groups named "A", "" and null, only "A" is
            // returned.
            if (mGroup.getName() != null) {
              CharSequence charSequence = mGroup.getName();
              if ((charSequence.length() > 0)) {
                groupName = mGroup.getName();
                groupNames.add(groupName);
              }
            }
          }
        }
        return groupNames;
      }
    }
    return RxUtils.fromCallable(new LoadGroupNames());
  }
}

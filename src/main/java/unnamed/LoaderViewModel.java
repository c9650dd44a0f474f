/*
 * ViewModel that keeps loader entries keyed by int id in a SparseArrayCompat, along with a started
 * flag; FACTORY is one static factory shared by every instance.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.loader.app.LoaderManagerImpl$LoaderInfo;

public class LoaderViewModel extends ViewModel {

  public static final ViewModelFactory FACTORY = new ViewModelFactory();

  public boolean isStarted;

  public final SparseArrayCompat loaderInfos;

  public LoaderViewModel() {
       this.loaderInfos = new SparseArrayCompat();
          this.isStarted = false;
     }

  @Override
  public final void b() {
    var infos = this.loaderInfos;
    // The count is read once, before the loop, and the map is not cleared until after the last
    // entry is visited.
    int n = infos.size();

    for (int i = 0; i < n; ++i) {
      var info = (LoaderManagerImpl$LoaderInfo) infos.valueAt(i);
      info.f(true);
    }

    infos.clear();
  }
}

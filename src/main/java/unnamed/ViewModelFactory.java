/*
 * ViewModel factory that returns a new LoaderViewModel for every request. The extras overload
 * null-checks its arguments and delegates to the single-argument form.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(
            @NonNull Class<T> modelClass,
            @NonNull CreationExtras extras) {
        modelClass.getClass();
        extras.getClass();
        return create(modelClass);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not consulted, and the cast to T is unchecked.
            return (T) new LoaderViewModel();
    }
}

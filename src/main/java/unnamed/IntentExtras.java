/*
 * Static wrappers over the Intent getters that take a target Class, returning an extra only when
 * it can be read as that type.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holder for the typed Intent extra getters; @DoNotInline keeps them out of their callers.
 */
public abstract class IntentExtras {
    /**
     * Each returns null when no extra of that name exists or it does not match clazz. The
     * Class-taking Intent overloads exist only on newer platform releases, so calls need an
     * SDK-level check first.
     */
    @DoNotInline
    public static <T extends Serializable> T getSerializableExtra(
            @NonNull Intent intent, @Nullable String name, @NonNull Class<T> clazz) {
        return intent.getSerializableExtra(name, clazz);
    }

    @DoNotInline
    public static <T> ArrayList<T> getParcelableArrayListExtra(
            @NonNull Intent intent, @Nullable String name, @NonNull Class<? extends T> clazz) {
        return intent.getParcelableArrayListExtra(name, clazz);
    }

    @DoNotInline
    public static <T> T[] getParcelableArrayExtra(
            @NonNull Intent intent, @Nullable String name, @NonNull Class<T> clazz) {
        return intent.getParcelableArrayExtra(name, clazz);
    }

    @DoNotInline
    public static <T> T getParcelableExtra(
            @NonNull Intent intent, @Nullable String name, @NonNull Class<T> clazz) {
        return intent.getParcelableExtra(name, clazz);
    }
}

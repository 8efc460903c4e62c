/*
 * Loads drawable resources, trying AppCompatResources first in a context wrapped with the caller's
 * theme and falling back to ResourcesCompat. A volatile flag turns the AppCompat path off for the
 * rest of the process once its classes turn out to be missing. The two public entry points differ
 * only in which context supplies the package name and whether a theme is passed.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class CompatDrawableLoader {
  public static volatile boolean appCompatEnabled = true;

  public static Drawable loadDrawable(
          @NonNull Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
    return loadDrawableCompat(context, context, id, theme);
  }

  public static Drawable loadDrawableNoTheme(
          @NonNull Context packageContext, @NonNull Context targetContext, @DrawableRes int id) {
    return loadDrawableCompat(packageContext, targetContext, id, null);
  }

  /**
   * Fallback order: a missing class turns off the flag and falls through; an IllegalStateException
   * is answered by ContextCompat when the two contexts belong to different packages and is
   * rethrown otherwise; a resource that is not found falls through. On fall-through, a null theme
   * is replaced by the target context's own theme.
   */
  public static Drawable loadDrawableCompat(
          @NonNull Context packageContext,
          @NonNull Context targetContext,
          @DrawableRes int id,
          @Nullable Resources.Theme theme) {
    try {
      if (appCompatEnabled) {
        return loadDrawableFromThemedContext(targetContext, id, theme);
      }
    } catch (NoClassDefFoundError e) {
      appCompatEnabled = false;
    } catch (IllegalStateException e) {
      if (!packageContext.getPackageName().equals(targetContext.getPackageName())) {
        return ContextCompat.getDrawable(targetContext, id);
      }
      throw e;
    } catch (Resources.NotFoundException ignored) {
      // falls back to ResourcesCompat below
    }

    if (theme == null) {
      theme = targetContext.getTheme();
    }
    return loadDrawableFromResources(targetContext, id, theme);
  }

  public static Drawable loadDrawableFromResources(
          Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), id, theme);
  }

  public static Drawable loadDrawableFromThemedContext(
          Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
    // The wrapper is built only when a theme is given and the device runs API 21 or later.
    // applyOverrideConfiguration copies the theme's resource configuration and must run before the
    // wrapper's resources are first used.
    if (theme != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, theme);
      themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
      context = themedContext;
    }
    return AppCompatResources.getDrawable(context, id);
  }
}

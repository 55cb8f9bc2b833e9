/*
 * Supplies the ViewModelProvider with the home module's view models, each built from the one
 * Application kept by a single shared factory and a new model of the matching kind. getInstance
 * must run before create can be reached, and destroyInstance resets the shared factory.
 */
package com.talteto.home.mvvm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.talteto.home.mvvm.model.CategoryModel;
import com.talteto.home.mvvm.model.CommentModel;
import com.talteto.home.mvvm.model.HomeModel;
import com.talteto.home.mvvm.model.PayModel;
import com.talteto.home.mvvm.model.PlayModel;
import com.talteto.home.mvvm.model.SearchModel;
import com.talteto.home.mvvm.viewmodel.CategoryViewModel;
import com.talteto.home.mvvm.viewmodel.CommentViewModel;
import com.talteto.home.mvvm.viewmodel.HomeViewModel;
import com.talteto.home.mvvm.viewmodel.PayViewModel;
import com.talteto.home.mvvm.viewmodel.PlayVideoViewModel;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;
import com.talteto.home.mvvm.viewmodel.SearchViewModel;

/**
 * ViewModel 创建工厂
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;
    private final Application mApplication;

    /**
     * Only the first call's application is stored; later calls return the same factory and ignore
     * their argument until destroyInstance clears it.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                // The check inside the lock stops two threads that both saw null from each
                // building a factory.
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Branches are tested in order and the first match wins; isAssignableFrom also holds when
        // modelClass is a supertype of a listed class.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(mApplication, new HomeModel(mApplication));
        } else if (modelClass.isAssignableFrom(CategoryViewModel.class)) {
            return (T) new CategoryViewModel(mApplication, new CategoryModel(mApplication));
        } else if (modelClass.isAssignableFrom(PlayViewModel.class)){
            return (T) new PlayViewModel(mApplication, new PlayModel(mApplication));
        } else if (modelClass.isAssignableFrom(PlayVideoViewModel.class)){
            // Uses the same model type as PlayViewModel, but each create call builds its own
            // PlayModel.
            return (T) new PlayVideoViewModel(mApplication, new PlayModel(mApplication));
        }else if (modelClass.isAssignableFrom(SearchViewModel.class)){
            return (T) new SearchViewModel(mApplication, new SearchModel(mApplication));
        }else if (modelClass.isAssignableFrom(PayViewModel.class)){
            return (T) new PayViewModel(mApplication, new PayModel(mApplication));
        }else if (modelClass.isAssignableFrom(CommentViewModel.class)){
            return (T) new CommentViewModel(mApplication, new CommentModel(mApplication));
        }
        // Any class no branch matches ends here, and its full name goes into the message.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

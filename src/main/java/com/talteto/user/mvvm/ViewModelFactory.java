/*
 * A single process-wide factory that ViewModelProvider uses to build the user module's view
 * models, which need constructor arguments. getInstance creates the one instance lazily with
 * double-checked locking and keeps the first Application it receives; later calls ignore their
 * argument. create walks a chain of isAssignableFrom checks and returns a new view model with a
 * newly built model on each call. HistoryViewModel, MyCollectViewModel, TuiGuangYaoQingViewModel
 * and TuiGuangOrderViewModel all receive an XueFenModel. Any class not in the chain makes create
 * throw IllegalArgumentException.
 */
package com.talteto.user.mvvm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.talteto.user.mvvm.model.DuiHuanModel;
import com.talteto.user.mvvm.model.InviteModel;
import com.talteto.user.mvvm.model.TalteToBiModel;
import com.talteto.user.mvvm.model.LoginModel;
import com.talteto.user.mvvm.model.MainUserModel;
import com.talteto.user.mvvm.model.MessageModel;
import com.talteto.user.mvvm.model.MyBuyModel;
import com.talteto.user.mvvm.model.TuiGuangModel;
import com.talteto.user.mvvm.model.VipModel;
import com.talteto.user.mvvm.model.XueFenModel;
import com.talteto.user.mvvm.viewmodel.DuiHuanViewModel;
import com.talteto.user.mvvm.viewmodel.HistoryViewModel;
import com.talteto.user.mvvm.viewmodel.InviteViewModel;
import com.talteto.user.mvvm.viewmodel.TalteToBiViewModel;
import com.talteto.user.mvvm.viewmodel.LoginViewModel;
import com.talteto.user.mvvm.viewmodel.MainUserViewModel;
import com.talteto.user.mvvm.viewmodel.MessageViewModel;
import com.talteto.user.mvvm.viewmodel.MyBuyViewModel;
import com.talteto.user.mvvm.viewmodel.MyCollectViewModel;
import com.talteto.user.mvvm.viewmodel.TuiGuangOrderViewModel;
import com.talteto.user.mvvm.viewmodel.TuiGuangViewModel;
import com.talteto.user.mvvm.viewmodel.TuiGuangYaoQingViewModel;
import com.talteto.user.mvvm.viewmodel.VipViewModel;
import com.talteto.user.mvvm.viewmodel.XueFenViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The field holds an Application rather than a shorter-lived context, which is why the
     * static-leak lint warning is suppressed.
     */
    @SuppressLint( "StaticFieldLeak" )
    private static volatile ViewModelFactory INSTANCE;

    /**
     * This is passed both to every view model and to every model that create builds.
     */
    private final Application mApplication;

    /**
     * volatile together with the second null check inside the lock means that two threads racing
     * here still produce one instance, and each thread sees it fully constructed.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory( application );
                }
            }
        }
        return INSTANCE;
    }

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    /**
     * After this, the next getInstance call builds a new factory with the Application given at
     * that call; view models already created keep the old one.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the first match wins. For example, asking for ViewModel.class itself matches here and
        // returns a MainUserViewModel. New branches must keep this order in mind, and each cast to
        // T is unchecked.
        if (modelClass.isAssignableFrom( MainUserViewModel.class )) {
            return (T) new MainUserViewModel( mApplication, new MainUserModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( LoginViewModel.class )) {
            return (T) new LoginViewModel( mApplication, new LoginModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( TalteToBiViewModel.class )) {
            return (T) new TalteToBiViewModel( mApplication, new TalteToBiModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( XueFenViewModel.class )) {
            return (T) new XueFenViewModel( mApplication, new XueFenModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( TuiGuangViewModel.class )) {
            return (T) new TuiGuangViewModel( mApplication, new TuiGuangModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( VipViewModel.class )) {
            return (T) new VipViewModel( mApplication, new VipModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( MessageViewModel.class )) {
            return (T) new MessageViewModel( mApplication, new MessageModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( InviteViewModel.class )) {
            return (T) new InviteViewModel( mApplication, new InviteModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( MyBuyViewModel.class )) {
            return (T) new MyBuyViewModel( mApplication, new MyBuyModel( mApplication ) );
        }
        if (modelClass.isAssignableFrom( DuiHuanViewModel.class )) {
            return (T) new DuiHuanViewModel( mApplication, new DuiHuanModel( mApplication) );
        }
        // This view model and the three below it get their own new XueFenModel instance rather
        // than a dedicated model type.
        if (modelClass.isAssignableFrom( HistoryViewModel.class )) {
            return (T) new HistoryViewModel( mApplication, new XueFenModel( mApplication) );
        }
        if (modelClass.isAssignableFrom( MyCollectViewModel.class )) {
            return (T) new MyCollectViewModel( mApplication, new XueFenModel( mApplication) );
        }
        if (modelClass.isAssignableFrom( TuiGuangYaoQingViewModel.class )) {
            return (T) new TuiGuangYaoQingViewModel( mApplication, new XueFenModel( mApplication) );
        }
        if (modelClass.isAssignableFrom( TuiGuangOrderViewModel.class )) {
            return (T) new TuiGuangOrderViewModel( mApplication, new XueFenModel( mApplication) );
        }
        // This is reached for any class that none of the checks above match, such as a view model
        // from another module.
        throw new IllegalArgumentException( "Unknown ViewModel class: " + modelClass.getName() );
    }
}

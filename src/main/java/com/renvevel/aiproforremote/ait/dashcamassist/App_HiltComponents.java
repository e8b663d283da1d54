/*
 * Declares the Dagger component tree behind Hilt injection for the app, with one @Singleton root
 * and a subcomponent for each Android lifetime: activity-retained, activity, fragment, view,
 * view-with-fragment, ViewModel and service. A parent reaches a child through a builder module
 * that names the child under subcomponents and @Binds its Builder to the matching Hilt builder
 * interface. Hilt's component managers find those builders through the builder entry points each
 * parent implements. The injector interfaces a component implements decide which classes it can
 * inject, and the ViewModel Key and Binds modules split ViewModel wiring between ActivityRetainedC
 * and ViewModelC.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

import com.renvevel.aiproforremote.ait.dashcamassist.di.ApplicationModule;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto.DvrPhotoFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto.DvrPhotoPreviewFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto.DvrPhotoViewModel_HiltModules;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo.DvrVideoFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo.DvrVideoViewModel_HiltModules;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA.FirmwareUpdateFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA.FirmwareUpdateViewModel_HiltModules;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting.WifiSettingFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting.WifiSettingViewModel_HiltModules;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.about.AboutFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.about.AboutViewModel_HiltModules;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard.DashboardFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard.DashboardViewModel_HiltModules;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.live.LiveFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.live.LiveViewModel_HiltModules;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.CommonSettingFragment_GeneratedInjector;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel.CommonSettingViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor keeps the class from being instantiated, so it serves only as a
   * namespace for the nested components and modules.
   */
  private App_HiltComponents() {
  }

  /**
   * A component for views that are attached to a fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * A builder of {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link androidx.fragment.app.Fragment}.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DvrPhotoFragment_GeneratedInjector, DvrPhotoPreviewFragment_GeneratedInjector, DvrVideoFragment_GeneratedInjector, FirmwareUpdateFragment_GeneratedInjector, WifiSettingFragment_GeneratedInjector, AboutFragment_GeneratedInjector, DashboardFragment_GeneratedInjector, LiveFragment_GeneratedInjector, CommonSettingFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * A builder of {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose life cycle is tied to a {@link View}.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * A builder of {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link ViewModel}.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          CommonSettingViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DvrPhotoViewModel_HiltModules.BindsModule.class,
          DvrVideoViewModel_HiltModules.BindsModule.class,
          FirmwareUpdateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          WifiSettingViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * A builder of {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link android.app.Activity}.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * A builder of {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component that is retained across configuration changes of an activity.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CommonSettingViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DvrPhotoViewModel_HiltModules.KeyModule.class,
          DvrVideoViewModel_HiltModules.KeyModule.class,
          FirmwareUpdateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          WifiSettingViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * A builder of {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a {@link android.app.Service}.
   */
  @Subcomponent
  public abstract static class ServiceC implements HeartbeatService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * A builder of {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  // Binds the builder of ViewWithFragmentC.
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets FragmentC supply a ViewWithFragmentC builder when asked for the generic
     * ViewWithFragmentComponentBuilder. FragmentC exposes that builder through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, so without this binding the
     * entry point FragmentC implements would have nothing to satisfy it.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  // Binds the builder of FragmentC.
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  // Binds the builder of ViewC.
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * ViewC is also a child of ActivityC, so a view that is not tied to a fragment is injected
     * from its activity's graph. ViewComponentManager reaches this builder through the
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  // Binds the builder of ViewModelC.
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Listed by ActivityRetainedC rather than ActivityC, so each ViewModelC is built from the
     * retained graph and never sees activity-level bindings. The Hilt ViewModel factory uses this
     * builder whenever it creates a ViewModel, and the BindsModule entries in ViewModelC then
     * supply the requested class.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  // Binds the builder of ActivityC.
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes this builder through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, so a recreated activity gets a
     * fresh ActivityC while the retained parent, and anything scoped to it, carries over.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  // Binds the builder of ActivityRetainedC.
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Installed in SingletonC, which exposes the builder through the
     * ActivityRetainedComponentBuilderEntryPoint it implements. Hilt keeps the resulting
     * ActivityRetainedC in the activity's retained state, so a configuration change reuses it
     * instead of building a new one.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  // Binds the builder of ServiceC.
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Services sit directly under SingletonC and skip the activity levels, so HeartbeatService,
     * injected through ServiceC, sees only singleton-level bindings and none that are
     * activity-retained or activity scoped.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

/*
 * Declares the Dagger component tree that Hilt uses to inject MyCima and this app's activities,
 * fragments, dialogs and ViewModels. SingletonC is the root and creates ServiceC and
 * ActivityRetainedC. ActivityRetainedC creates ActivityC and ViewModelC, ActivityC creates
 * FragmentC and ViewC, and FragmentC creates ViewWithFragmentC. A parent learns of each child
 * through a small builder module that binds the child's Builder to Hilt's matching builder
 * interface. Hilt's component managers then fetch that builder through the entry-point interfaces
 * the parent implements, and each child sees every binding of its ancestors.
 */
package com.fenrevo.vip;

import com.fenrevo.vip.core.dialog.DialogNotFoundXmPlayer_GeneratedInjector;
import com.fenrevo.vip.core.dialog.DialogShowQuality_GeneratedInjector;
import com.fenrevo.vip.core.dialog.DialogUpdateApp_GeneratedInjector;
import com.fenrevo.vip.di.AppModule;
import com.fenrevo.vip.local.ViewModelMovies_HiltModules;
import com.fenrevo.vip.presentation.SplashScrean_GeneratedInjector;
import com.fenrevo.vip.presentation.explore.ExplorFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.explore.movies.MoviesFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.explore.series.SeriesFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.explore.viewModel.ViewModelExplore_HiltModules;
import com.fenrevo.vip.presentation.fav.FavFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.home.HomeActivity_GeneratedInjector;
import com.fenrevo.vip.presentation.home.ViewModel_HiltModules;
import com.fenrevo.vip.presentation.homePage.HomeFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.listMovie.ListMovieFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.listMovie.ViewModelListMovies_HiltModules;
import com.fenrevo.vip.presentation.moviesDetail.EspoActivity_GeneratedInjector;
import com.fenrevo.vip.presentation.moviesDetail.MoviesActivity_GeneratedInjector;
import com.fenrevo.vip.presentation.moviesDetail.ShowEspFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.moviesDetail.fragment.EpisodesFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.moviesDetail.fragment.MoviesDetailFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.moviesDetail.fragment.ServerFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.moviesDetail.viewModel.MoviesDetailUiActivity_GeneratedInjector;
import com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMoviesDetail_HiltModules;
import com.fenrevo.vip.presentation.search.SearchFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.search.ViewModel.viewModelSearch_HiltModules;
import com.fenrevo.vip.presentation.settings.SettengsActivity_GeneratedInjector;
import com.fenrevo.vip.presentation.settings.SettingsFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.HomeTvActivity_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.HomeTvFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.MovieViewActivity_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.SettingsTvActivity_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.SplashScreenTv_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.explore.CategoryFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.explore.ExplorTvFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.explore.ExploreFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.fav.FavTvFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.tv.search.SearchTvFragment_GeneratedInjector;
import com.fenrevo.vip.presentation.viewModelGlobal.ViewModelGlobal_HiltModules;
import com.fenrevo.vip.presentation.webView.WebViewActivity_GeneratedInjector;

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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The outer class holds only nested types and itself carries no state or behaviour.
 */
public final class MyCima_HiltComponents {
  /**
   * The constructor is private and is not called in this class, so no instance of the holder is
   * created.
   */
  private MyCima_HiltComponents() {
  }

  /**
   * Listing ServiceC as a subcomponent makes its Builder injectable in whatever component installs
   * this module, which here is SingletonC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract static interface ServiceCBuilderModule {
    /**
     * This exposes ServiceC.Builder under Hilt's ServiceComponentBuilder type, which SingletonC
     * hands out through ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * This module is installed in SingletonC, so activity-retained components are created from the
   * root and inherit its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract static interface ActivityRetainedCBuilderModule {
    /**
     * Hilt can request an ActivityRetainedComponentBuilder without knowing ActivityRetainedC,
     * through the entry point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * This module is installed in ActivityRetainedC, so each ActivityC is built from a retained
   * component and sees its bindings, including retained-scoped ones.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract static interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager reads this binding through ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * This module is also installed in ActivityRetainedC. That makes ViewModelC a sibling of
   * ActivityC rather than its child, so ViewModels cannot receive activity-level or fragment-level
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract static interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory uses this builder to create the ViewModelC in which ViewModels are
     * constructed.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * This module is installed in ActivityC, so views attached to an activity get a component below
   * that activity's component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract static interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through ViewComponentBuilderEntryPoint, which
     * ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * This module is installed in ActivityC, so each fragment's component sits under its host
   * activity's component and can use activity bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract static interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager reaches this builder through FragmentComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * This module is installed in FragmentC, giving views inside a fragment a component that sees
   * both fragment and activity bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract static interface ViewWithFragmentCBuilderModule {
    /**
     * Hilt reaches this builder through ViewWithFragmentComponentBuilderEntryPoint, which
     * FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyCima_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * ServiceC has no modules and no injectors and only satisfies Hilt's ServiceComponent, so a
   * service component sees just the root's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Each nested Builder extends Hilt's builder interface of the same level, which is the type
     * its builder module above binds it to.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ViewModelExplore_HiltModules.KeyModule.class,
          ViewModelGlobal_HiltModules.KeyModule.class,
          ViewModelListMovies_HiltModules.KeyModule.class,
          ViewModelMoviesDetail_HiltModules.KeyModule.class,
          ViewModelMovies_HiltModules.KeyModule.class,
          com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMovies_HiltModules.KeyModule.class,
          ViewModel_HiltModules.KeyModule.class,
          com.fenrevo.vip.presentation.homePage.viewModel.ViewModel_HiltModules.KeyModule.class,
          viewModelSearch_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Hilt obtains this builder through ActivityRetainedComponentBuilderEntryPoint on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each implemented injector interface adds one inject method here, so a newly injected activity
   * needs its injector interface added to this list. The default ViewModel factories module and
   * entry points let Hilt supply ViewModel factories to these activities.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements SplashScrean_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      MoviesActivity_GeneratedInjector,
      EspoActivity_GeneratedInjector,
      MoviesDetailUiActivity_GeneratedInjector,
      SettengsActivity_GeneratedInjector,
      HomeTvActivity_GeneratedInjector,
      MovieViewActivity_GeneratedInjector,
      SettingsTvActivity_GeneratedInjector,
      SplashScreenTv_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt obtains this builder through ActivityComponentBuilderEntryPoint on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This component installs the HiltViewModelFactory module plus each group's BindsModule, listed
   * in the same order as the KeyModules in ActivityRetainedC. As a child of ActivityRetainedC, it
   * sees root and retained bindings but not activity or fragment ones.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ViewModelExplore_HiltModules.BindsModule.class,
          ViewModelGlobal_HiltModules.BindsModule.class,
          ViewModelListMovies_HiltModules.BindsModule.class,
          ViewModelMoviesDetail_HiltModules.BindsModule.class,
          ViewModelMovies_HiltModules.BindsModule.class,
          com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMovies_HiltModules.BindsModule.class,
          ViewModel_HiltModules.BindsModule.class,
          com.fenrevo.vip.presentation.homePage.viewModel.ViewModel_HiltModules.BindsModule.class,
          viewModelSearch_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory reads ViewModelFactoriesEntryPoint on this component to find the
    // provider for a requested ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ViewC has no modules or injectors and exists so that view components can be built under
   * ActivityC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each injector interface adds an inject method here, so the three dialog classes under
   * core.dialog are injected at fragment level like the fragments. FragmentEntryPoint lets Hilt
   * give these fragments their default ViewModel factory.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements DialogNotFoundXmPlayer_GeneratedInjector,
      DialogShowQuality_GeneratedInjector,
      DialogUpdateApp_GeneratedInjector,
      ExplorFragment_GeneratedInjector,
      MoviesFragment_GeneratedInjector,
      SeriesFragment_GeneratedInjector,
      FavFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ListMovieFragment_GeneratedInjector,
      ShowEspFragment_GeneratedInjector,
      EpisodesFragment_GeneratedInjector,
      MoviesDetailFragment_GeneratedInjector,
      ServerFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      HomeTvFragment_GeneratedInjector,
      CategoryFragment_GeneratedInjector,
      ExplorTvFragment_GeneratedInjector,
      ExploreFragment_GeneratedInjector,
      FavTvFragment_GeneratedInjector,
      SearchTvFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt obtains this builder through FragmentComponentBuilderEntryPoint on ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This is the leaf of the tree: with no modules or children, it only inherits fragment,
   * activity, retained and root bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder to ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

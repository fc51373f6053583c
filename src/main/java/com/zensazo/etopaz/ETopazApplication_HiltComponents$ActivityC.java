/*
 * Declares the activity-level dependency graph, implementing the injector contract of twenty-one
 * activities so one component type can inject any of them. It sits beneath the activity-retained
 * component, which exposes its builder. In turn it hands out builders for fragment components and
 * view model components. Its view model methods let Hilt's default factory wrap an activity's own
 * factory and recognize which view model classes this graph can create. Every method is abstract,
 * so a concrete subclass must supply them, and an activity only gets injected here if its injector
 * interface is listed.
 */
package com.zensazo.etopaz;

import com.zensazo.etopaz.presentation.login.LoginActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.login.forgot.ForgotPasswordActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.MainActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.home.profile.ProfileActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.home.profile.complete_info.CompleteInfoActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.home.profile.verify_account.VerifyAccountActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.bank.BankActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.betting_rules.BettingRulesActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.bonus.BonusActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.free_bet.FreeBetActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.messages.MessagesActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.my_account.MyAccountActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.my_bets.MyBetsActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.news.NewsActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.promotions.PromotionsActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.results.ResultsActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.settings.SettingsActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.terms.TermsAndConditionsActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.main.menu.transaction.TransactionHistoryActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.register.RegisterActivity_GeneratedInjector;
import com.zensazo.etopaz.presentation.splash.SplashActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

public abstract class ETopazApplication_HiltComponents$ActivityC implements LoginActivity_GeneratedInjector, ForgotPasswordActivity_GeneratedInjector, MainActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, CompleteInfoActivity_GeneratedInjector, VerifyAccountActivity_GeneratedInjector, BankActivity_GeneratedInjector, BettingRulesActivity_GeneratedInjector, BonusActivity_GeneratedInjector, FreeBetActivity_GeneratedInjector, MessagesActivity_GeneratedInjector, MyAccountActivity_GeneratedInjector, MyBetsActivity_GeneratedInjector, NewsActivity_GeneratedInjector, PromotionsActivity_GeneratedInjector, ResultsActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, TermsAndConditionsActivity_GeneratedInjector, TransactionHistoryActivity_GeneratedInjector, RegisterActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Returns the factory-of-factories that Hilt's default view model factories use to wrap an
     * activity's default factory with one able to build Hilt view models.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Gives a builder for the view model component, so each view model gets its own scope under
     * this activity.
     */
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Raw map keyed by view model class, which the factory consults to decide whether a requested
     * view model comes from Hilt rather than the default factory.
     */
    @Override
    public abstract Map getViewModelKeys();
}

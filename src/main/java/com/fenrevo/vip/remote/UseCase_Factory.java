/*
 * Assembles a UseCase from nineteen scraper objects, one for each class imported from the scraping
 * package. The constructor captures one provider per scraper. get() asks each provider for a value
 * exactly once, in declared field order, and forwards all nineteen values to newInstance, which
 * calls the UseCase constructor in the same positional order. create mirrors the constructor so
 * wiring code can obtain the factory statically. This class caches nothing, so any sharing of
 * scraper objects between UseCase instances comes from how the providers are bound.
 */
package com.fenrevo.vip.remote;

import com.fenrevo.vip.remote.scraping.AhwakTv;
import com.fenrevo.vip.remote.scraping.Akwam;
import com.fenrevo.vip.remote.scraping.Anime4ever;
import com.fenrevo.vip.remote.scraping.AnimeWait;
import com.fenrevo.vip.remote.scraping.ArabDrama;
import com.fenrevo.vip.remote.scraping.ArabLionz;
import com.fenrevo.vip.remote.scraping.ArabSeed;
import com.fenrevo.vip.remote.scraping.Cima4u;
import com.fenrevo.vip.remote.scraping.CimaClub;
import com.fenrevo.vip.remote.scraping.CimaNow;
import com.fenrevo.vip.remote.scraping.CimaTokTok;
import com.fenrevo.vip.remote.scraping.DramaCafe;
import com.fenrevo.vip.remote.scraping.Egydead;
import com.fenrevo.vip.remote.scraping.Fajer;
import com.fenrevo.vip.remote.scraping.FaselHd;
import com.fenrevo.vip.remote.scraping.Lodynet;
import com.fenrevo.vip.remote.scraping.MyCima;
import com.fenrevo.vip.remote.scraping.Qiste3icheq;
import com.fenrevo.vip.remote.scraping.TopCinema;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, whose get() the container calls whenever it needs a
 * UseCase.
 */
public final class UseCase_Factory implements Factory<UseCase> {
  /**
   * Each field holds the provider for one scraper type; all are final and assigned once in the
   * constructor, so a factory's sources never change after it is built.
   */
  private final Provider<MyCima> myCimaProvider;

  private final Provider<Akwam> akwamProvider;

  private final Provider<ArabSeed> arabSeedProvider;

  private final Provider<Egydead> egydeadProvider;

  private final Provider<ArabLionz> arabLionzProvider;

  private final Provider<Lodynet> lodyNetProvider;

  private final Provider<CimaTokTok> cimaTokTokProvider;

  private final Provider<FaselHd> faselHdProvider;

  private final Provider<Qiste3icheq> qiste3icheqProvider;

  private final Provider<Cima4u> cima4uProvider;

  private final Provider<ArabDrama> arabDramaProvider;

  private final Provider<CimaNow> cimaNowProvider;

  private final Provider<DramaCafe> daramaCafeProvider;

  private final Provider<AhwakTv> ahwakTvProvider;

  private final Provider<Anime4ever> anime4everProvider;

  private final Provider<AnimeWait> animeWaitProvider;

  private final Provider<Fajer> fajerProvider;

  private final Provider<CimaClub> cimaClubProvider;

  private final Provider<TopCinema> topCinemaProvider;

  /**
   * The nineteen parameters are positional, but each has a distinct Provider type, and generic
   * invariance means a provider placed in the wrong slot will not compile.
   */
  public UseCase_Factory(Provider<MyCima> myCimaProvider, Provider<Akwam> akwamProvider,
      Provider<ArabSeed> arabSeedProvider, Provider<Egydead> egydeadProvider,
      Provider<ArabLionz> arabLionzProvider, Provider<Lodynet> lodyNetProvider,
      Provider<CimaTokTok> cimaTokTokProvider, Provider<FaselHd> faselHdProvider,
      Provider<Qiste3icheq> qiste3icheqProvider, Provider<Cima4u> cima4uProvider,
      Provider<ArabDrama> arabDramaProvider, Provider<CimaNow> cimaNowProvider,
      Provider<DramaCafe> daramaCafeProvider, Provider<AhwakTv> ahwakTvProvider,
      Provider<Anime4ever> anime4everProvider, Provider<AnimeWait> animeWaitProvider,
      Provider<Fajer> fajerProvider, Provider<CimaClub> cimaClubProvider,
      Provider<TopCinema> topCinemaProvider) {
    // These are plain assignments with no null check; a null provider only shows up later, as a
    // NullPointerException when get() calls it.
    this.myCimaProvider = myCimaProvider;
    this.akwamProvider = akwamProvider;
    this.arabSeedProvider = arabSeedProvider;
    this.egydeadProvider = egydeadProvider;
    this.arabLionzProvider = arabLionzProvider;
    this.lodyNetProvider = lodyNetProvider;
    this.cimaTokTokProvider = cimaTokTokProvider;
    this.faselHdProvider = faselHdProvider;
    this.qiste3icheqProvider = qiste3icheqProvider;
    this.cima4uProvider = cima4uProvider;
    this.arabDramaProvider = arabDramaProvider;
    this.cimaNowProvider = cimaNowProvider;
    this.daramaCafeProvider = daramaCafeProvider;
    this.ahwakTvProvider = ahwakTvProvider;
    this.anime4everProvider = anime4everProvider;
    this.animeWaitProvider = animeWaitProvider;
    this.fajerProvider = fajerProvider;
    this.cimaClubProvider = cimaClubProvider;
    this.topCinemaProvider = topCinemaProvider;
  }

  @Override
  public UseCase get() {
    // Java evaluates these arguments left to right, so if creating one scraper throws, the
    // providers after it are never asked and no UseCase is built. Each get() call repeats all
    // nineteen lookups; with unscoped bindings that means nineteen new scraper objects for each
    // UseCase.
    return newInstance(myCimaProvider.get(), akwamProvider.get(), arabSeedProvider.get(), egydeadProvider.get(), arabLionzProvider.get(), lodyNetProvider.get(), cimaTokTokProvider.get(), faselHdProvider.get(), qiste3icheqProvider.get(), cima4uProvider.get(), arabDramaProvider.get(), cimaNowProvider.get(), daramaCafeProvider.get(), ahwakTvProvider.get(), anime4everProvider.get(), animeWaitProvider.get(), fajerProvider.get(), cimaClubProvider.get(), topCinemaProvider.get());
  }

  /**
   * The static counterpart of the constructor, with the same parameter order; it adds no logic and
   * returns a new factory on each call rather than a shared one.
   */
  public static UseCase_Factory create(Provider<MyCima> myCimaProvider,
      Provider<Akwam> akwamProvider, Provider<ArabSeed> arabSeedProvider,
      Provider<Egydead> egydeadProvider, Provider<ArabLionz> arabLionzProvider,
      Provider<Lodynet> lodyNetProvider, Provider<CimaTokTok> cimaTokTokProvider,
      Provider<FaselHd> faselHdProvider, Provider<Qiste3icheq> qiste3icheqProvider,
      Provider<Cima4u> cima4uProvider, Provider<ArabDrama> arabDramaProvider,
      Provider<CimaNow> cimaNowProvider, Provider<DramaCafe> daramaCafeProvider,
      Provider<AhwakTv> ahwakTvProvider, Provider<Anime4ever> anime4everProvider,
      Provider<AnimeWait> animeWaitProvider, Provider<Fajer> fajerProvider,
      Provider<CimaClub> cimaClubProvider, Provider<TopCinema> topCinemaProvider) {
    return new UseCase_Factory(myCimaProvider, akwamProvider, arabSeedProvider, egydeadProvider, arabLionzProvider, lodyNetProvider, cimaTokTokProvider, faselHdProvider, qiste3icheqProvider, cima4uProvider, arabDramaProvider, cimaNowProvider, daramaCafeProvider, ahwakTvProvider, anime4everProvider, animeWaitProvider, fajerProvider, cimaClubProvider, topCinemaProvider);
  }

  /**
   * Builds a UseCase directly from scraper objects that already exist, bypassing the providers;
   * get() relies on this argument order matching the UseCase constructor.
   */
  public static UseCase newInstance(MyCima myCima, Akwam akwam, ArabSeed arabSeed, Egydead egydead,
      ArabLionz arabLionz, Lodynet lodyNet, CimaTokTok cimaTokTok, FaselHd faselHd,
      Qiste3icheq qiste3icheq, Cima4u cima4u, ArabDrama arabDrama, CimaNow cimaNow,
      DramaCafe daramaCafe, AhwakTv ahwakTv, Anime4ever anime4ever, AnimeWait animeWait, Fajer fajer,
      CimaClub cimaClub, TopCinema topCinema) {
    // Arguments pass straight through in the order received, and a new UseCase is returned on
    // every call.
    return new UseCase(myCima, akwam, arabSeed, egydead, arabLionz, lodyNet, cimaTokTok, faselHd, qiste3icheq, cima4u, arabDrama, cimaNow, daramaCafe, ahwakTv, anime4ever, animeWait, fajer, cimaClub, topCinema);
  }
}

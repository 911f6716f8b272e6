/*
 * Declares the entry point that fills a SeriesFragment's injected members.
 */
package com.fenrevo.vip.presentation.explore.series;

public interface SeriesFragment_GeneratedInjector {
  void injectSeriesFragment(SeriesFragment seriesFragment);
}

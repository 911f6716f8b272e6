package com.fenrevo.vip.presentation.tv.explore

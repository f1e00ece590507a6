package common

/** Which of the subscription screen's carousels an auto-scroll loop moves. */
enum class PageEvent { SUBSCRIPTION_ADS, WHY_PREMIUM, ONBOARDING_LESSON }

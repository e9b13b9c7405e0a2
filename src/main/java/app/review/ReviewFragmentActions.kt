package app.review

/** What the review dialog asks its fragment to do (ActionHandler kind 1). */
enum class ReviewFragmentActions { Dismiss, Navigate, Rate }

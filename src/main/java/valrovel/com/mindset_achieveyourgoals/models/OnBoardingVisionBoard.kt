package valrovel.com.mindset_achieveyourgoals.models

// Create class OnBoardingVisionBoard
// A "model” class in Android is a
// class that holds the data for your application and/or represents the dictionary
// definition of a model, which is “a simplified description for purposes of
// understanding a system that is too complex to work with directly.”

data class OnBoardingVisionBoard(var viewType: Int=0, var id:String="", var image: Int=0, var isSelected: Boolean=false,var imageURI: String?=null,var originalPosition: Int=0)

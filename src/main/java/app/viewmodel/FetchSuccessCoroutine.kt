/*
 * Reshapes a fetched category tree in the background, then caches and publishes it. invoke reads
 * the view model from the observer and the model from the shared Ref, then starts an IO coroutine
 * on GlobalScope that edits the model in place. Below the first child's menus, up to three levels
 * get a copy of the parent, titled "All <title> Items", at the front of their child list. The
 * model is then written as JSON to default SharedPreferences and posted to the category LiveData.
 */
package app.viewmodel

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.prilefen.marketplace.model.categorymodel.CategorizedModel
import com.prilefen.marketplace.model.categorymodel.ChildMenu
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Because the model in modelRef is changed in place, any other holder of the same CategorizedModel
 * also sees the inserted entries.
 */
@Suppress("NULLABILITY", "UNCHECKED_CAST")
internal class FetchSuccessCoroutine (
    private val callback: CategoryObserver,
    private val modelRef : Ref.ObjectRef<CategorizedModel>
) {

    /**
     * Both values are read on the caller's thread, but the coroutine is tied to no lifecycle, so
     * it keeps running after the caller is gone.
     */
    operator fun invoke(){
        val homeViewModel = callback.categoryModel
        val categoryModel = modelRef.element
        GlobalScope.launch(Dispatchers.IO) {
            // prepend an "All ... Items" entry to the nested child menus
            var menuList1 : List<ChildMenu> = categoryModel.data!!.child!!.get(0)!!.childMenu ?: ArrayList()
            // At level one the copy is added only when the child list is an ArrayList, even if
            // that list is empty; other list types are skipped. For example, "Shoes" with children
            // [Men, Women] becomes [All Shoes Items, Men, Women].
            for (childMenu1 in menuList1){
                val allItemOfChildMenu1 = ChildMenu()
                allItemOfChildMenu1.title = "All ${childMenu1.title} Items"
                allItemOfChildMenu1.id = childMenu1.id
                allItemOfChildMenu1.menuSchId = childMenu1.menuSchId
                allItemOfChildMenu1.order = childMenu1.order
                allItemOfChildMenu1.url = childMenu1.url
                allItemOfChildMenu1.parentMenu = childMenu1.parentMenu
                (childMenu1.childMenu as? ArrayList<ChildMenu>)?.add(0,allItemOfChildMenu1)


                // This loop starts after the insertion, so index 0 is the new entry and the list
                // is not changed while it is being iterated.
                for (childMenu2 in (childMenu1.childMenu as? ArrayList<ChildMenu>) ?: ArrayList<ChildMenu>()){
                    val allItemOfChildMenu2 = ChildMenu()
                    allItemOfChildMenu2.title = "All ${childMenu2.title} Items"
                    allItemOfChildMenu2.id = childMenu2.id
                    allItemOfChildMenu2.menuSchId = childMenu2.menuSchId
                    allItemOfChildMenu2.order = childMenu2.order
                    allItemOfChildMenu2.url = childMenu2.url
                    allItemOfChildMenu2.parentMenu = childMenu2.parentMenu
                    // Deeper levels add the entry only to menus that have children, so leaves get
                    // none; the hard cast throws ClassCastException if the list is not an
                    // ArrayList.
                    if ((childMenu2.childMenu?.size ?: 0) > 0){
                        (childMenu2.childMenu as ArrayList<ChildMenu>).add(0,allItemOfChildMenu2)

                        for (childMenu3 in childMenu2.childMenu as ArrayList<ChildMenu>){
                            val allItemOfChildMenu3 = ChildMenu()
                            allItemOfChildMenu3.title = "All ${childMenu3.title} Items"
                            allItemOfChildMenu3.id = childMenu3.id
                            allItemOfChildMenu3.menuSchId = childMenu3.menuSchId
                            allItemOfChildMenu3.order = childMenu3.order
                            allItemOfChildMenu3.url = childMenu3.url
                            allItemOfChildMenu3.parentMenu = childMenu3.parentMenu

                            if ((childMenu3.childMenu?.size ?: 0) > 0){
                                (childMenu3.childMenu as ArrayList<ChildMenu>).add(0,allItemOfChildMenu3)

                            }

                        }
                    }

                }
            }
            // This assigns back the same list object that was just mutated.
            categoryModel.data!!.child!!.get(0)!!.childMenu = menuList1
            val categoryJson = Gson().toJson(categoryModel)
            val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(homeViewModel.context!!)
            prefs.edit().apply {
                this.putString("PREF_CATEGORY_DETAILS", categoryJson)
                // apply queues the disk write asynchronously.
                this.apply()
            }
            val categoryModelResult: CategorizedModel =
                categoryModel
            // postValue is required because this runs off the main thread; if the LiveData is
            // null, nothing is posted.
            homeViewModel.categoryLiveData?.postValue(categoryModelResult)
        }
    }

}

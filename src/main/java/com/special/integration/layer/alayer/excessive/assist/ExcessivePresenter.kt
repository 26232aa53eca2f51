/*
 * Presenter for the excessive screen whose only own work is supplying its model, which initModel
 * builds as an ExcessiveModel on the presenter's context.
 */
package com.special.integration.layer.alayer.excessive.assist

import android.content.Context

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPPresenter

class ExcessivePresenter<M : ExcessiveContract.Model, V, I : BaseInfo>(context: Context) : MVPPresenter<M, V, I>(context),
                        ExcessiveContract.Presenter<M,V,I> {
    //<M, V, I>这里是把要继承的类里的泛型定义传进来
    //实例化Model
    public override fun initModel(): M {
        // The cast to M is unchecked under erasure, so a mismatched M only fails later, where the
        // model is used as M.
        return ExcessiveModel(context) as M
    }
}

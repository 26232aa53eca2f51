/*
 * Home screen fragment that hands an ad container to the main route, wires its cards and guide
 * buttons to clicks, and runs a two-step permission flow before starting the floating toolbar
 * service. The accessibility service must be enabled first, then overlay permission granted. Only
 * when both hold is FloatingToolbarService started; otherwise a guide dialog is shown. Going to
 * system settings sets an awaiting flag, and each onResume re-checks state through
 * checkPermissionsDeferred to continue the flow. Dialog references are kept so that a second copy
 * is never stacked, and both are dismissed when the view is destroyed.
 */
package com.tornetor.wuyezhu.layer.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.GestureAccessibilityGuideDialog
import com.tornetor.wuyezhu.assist.PermissionFlowHelper
import com.tornetor.wuyezhu.assist.SimpleClickerDefaults
import com.tornetor.wuyezhu.databinding.FragmentHomeBinding
import com.tornetor.wuyezhu.layer.main.MainFragment
import com.tornetor.wuyezhu.service.FloatingToolbarService
import com.tornetor.wuyezhu.service.GestureToolboxAccessibilityService
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

/**
 * The same route path is passed into ADInfo in initView.
 */
@Route(path = "/ABB/Clayer/Home")
class HomeFragment <M: MVPContract.Model, V: MVPContract.View, P: MVPContract.Presenter<M, V, I>, B: FragmentHomeBinding, I: BaseInfo>
    : MVPFragment<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {

    /**
     * Holds the accessibility guide while it is shown; its onDismiss callback clears it.
     */
    private var accessibilityDialog: Dialog? = null
    /**
     * Set when the user chooses to open accessibility settings; checkPermissionsDeferred clears it
     * once the service is found enabled.
     */
    private var awaitingAccessibility = false
    private var overlayDialog: Dialog? = null
    /**
     * Set just before overlay settings open, so the next resume can start the toolbar if
     * permission was granted.
     */
    private var awaitingOverlay = false

    /**
     * Registered as a field initializer, so it is in place before the fragment starts, as the
     * result API requires. Only RESULT_OK re-evaluates state; a cancelled return does nothing.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            updateServiceState()
        }
    }

    override fun initPresenter(): P {
        // Builds a presenter bound to the host activity and casts it to the fragment's generic
        // presenter type.
        return BasePresenter<M, V, I>(requireActivity()) as P
    }

    override fun initBindLayout(): Int { return R.layout.skkzgew }

    override fun initView() {
        // Wraps the ad container, activity and this route path in ADInfo and posts it under the
        // "AD" key to the main route.
        var adRl = viewBinding.root.findViewById<FrameLayout>(R.id.gojs)
        var info = ADInfo(requireActivity(),adRl!!,"/ABB/Clayer/Home")
        EventAny.post("/Irp/Alayer/Main","AD", info)

        binding.cardTutorial.setOnClickListener(this)
        binding.cardGesture.setOnClickListener(this)
        binding.btnGestureUse.setOnClickListener(this)
        binding.cardSimpleSettings.setOnClickListener(this)
        binding.btnSettingsUse.setOnClickListener(this)
        binding.cardClicker.setOnClickListener(this)
        binding.tvClickerAction.setOnClickListener(this)
        binding.guideClick.setOnClickListener(this)
        binding.guideDouble.setOnClickListener(this)
        binding.guideLong.setOnClickListener(this)
        binding.guideSlide.setOnClickListener(this)
    }

    /**
     * Guarded by isAdded because requireContext in updateServiceState would throw on a detached
     * fragment.
     */
    private fun applyClickerDefaults() {
        if (!isAdded) {
            return
        }
        SimpleClickerDefaults.reset()
        updateServiceState()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the web route with a title and a bundled HTML asset, using request code 0.
            R.id.uxsj -> navigate(
                ARouter.getInstance()
                    .build("/Irp/RDLAYER/Web")
                    .withString("title", getString(R.string.gqfjfsaq))
                    .withString("content", "file:///android_asset/用户协议.html"),
                0
            )
            // All four ids share one action: reset clicker defaults, then re-run the permission
            // check.
            R.id.nipkm,
            R.id.nysqnqbo,
            R.id.dpohx,
            R.id.gook -> applyClickerDefaults()
            R.id.ucothw,
            R.id.lxvodaug -> launchConciseSettings()
            // The four guide ids open the same route; each of the other three sets a single
            // boolean extra that selects its guide variant.
            R.id.axhfvt -> ARouter.getInstance()
                .build("/ABB/Clayer/ClickGuide")
                .navigation()
            R.id.wtvaltte -> ARouter.getInstance()
                .build("/ABB/Clayer/ClickGuide")
                .withBoolean("double_guide", true)
                .navigation()
            R.id.gqfjfsaq -> ARouter.getInstance()
                .build("/ABB/Clayer/ClickGuide")
                .withBoolean("long_press_guide", true)
                .navigation()
            R.id.wpozm -> ARouter.getInstance()
                .build("/ABB/Clayer/ClickGuide")
                .withBoolean("slide_guide", true)
                .navigation()
        }
    }

    /**
     * Both dialogs are dismissed and cleared before super, so no dialog stays on screen after its
     * fragment's view is gone.
     */
    override fun onDestroyView() {
        accessibilityDialog?.dismiss()
        accessibilityDialog = null
        overlayDialog?.dismiss()
        overlayDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Tool.setFullScreen(requireActivity(), MainFragment.isDebugMode)

        // Posted to the view's queue so the check runs after resume finishes; if the view is null,
        // no check runs.
        view?.post { checkPermissionsDeferred() }
    }

    // Continues the permission flow after the user returns from system settings.
    private fun checkPermissionsDeferred() {
        if (!isAdded) return
        val context = requireContext()
        val accessibilityEnabled = PermissionFlowHelper.isAccessibilityServiceEnabled(
            context,
            GestureToolboxAccessibilityService::class.java
        )
        // Example: the user taps open settings, enables the service and returns. The flag is
        // cleared, and then either the overlay dialog appears or the toolbar starts. If the
        // service is still off, the flag stays set and the next resume checks again.
        if (awaitingAccessibility && accessibilityEnabled) {
            awaitingAccessibility = false
            val overlayGranted = PermissionFlowHelper.canDrawOverlay(context)
            if (!overlayGranted) {
                showOverlayDialog()
            } else {
                FloatingToolbarService.start(context)
            }
        } else if (awaitingOverlay && PermissionFlowHelper.canDrawOverlay(context)) {
            awaitingOverlay = false
            FloatingToolbarService.start(context)
        }
    }

    private fun launchConciseSettings() {
        if (!isAdded) return
        settingsLauncher.launch(Intent(requireContext(), ConciseSettingsActivity::class.java))
    }

    /**
     * Decision table: accessibility on and overlay on starts the service; accessibility on and
     * overlay off shows the overlay dialog; accessibility off shows the accessibility guide
     * whatever the overlay state.
     */
    private fun updateServiceState() {
        if (!isAdded) return
        val context = requireContext()
        val accessibilityEnabled = PermissionFlowHelper.isAccessibilityServiceEnabled(
            context,
            GestureToolboxAccessibilityService::class.java
        )
        val overlayGranted = PermissionFlowHelper.canDrawOverlay(context)

        when {
            accessibilityEnabled && overlayGranted -> {
                FloatingToolbarService.start(context)
            }
            accessibilityEnabled && !overlayGranted -> {
                showOverlayDialog()
            }
            else -> {
                showGestureAccessibilityDialog()
            }
        }
    }

    private fun showGestureAccessibilityDialog() {
        if (!isAdded) return
        // Stops a second guide dialog from stacking when this runs again while one is showing.
        if (accessibilityDialog?.isShowing == true) return
        accessibilityDialog = GestureAccessibilityGuideDialog.showGuideDialog(
            context = requireContext(),
            onOpenSettings = { awaitingAccessibility = true },
            onDismiss = { accessibilityDialog = null }
        )
    }

    private fun showOverlayDialog() {
        if (!isAdded) return
        if (overlayDialog?.isShowing == true) return

        val context = requireContext()
        val dialog = Dialog(context)
        // Stored before show so the isShowing guard above sees this dialog on the next call.
        overlayDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = LayoutInflater.from(context).inflate(R.layout.kxxircna, null, false)
        dialog.setContentView(view)

        // Setting a listener, even an empty one, makes this view clickable, so taps on it are
        // consumed.
        view.findViewById<View>(R.id.fllb).setOnClickListener {
        }

        // Dismiss triggers the dismiss listener that clears overlayDialog; the flag is set before
        // leaving so checkPermissionsDeferred can finish the flow on return.
        view.findViewById<View>(R.id.yxdrik).setOnClickListener {
            dialog.dismiss()
            awaitingOverlay = true
            openOverlaySettings()
        }

        // Only closes the dialog; any pending awaitingOverlay value is left as it was.
        view.findViewById<View>(R.id.sfiyo).setOnClickListener { dialog.dismiss() }

        dialog.setOnDismissListener { overlayDialog = null }

        // Full-screen transparent window without the dim layer; FLAG_NOT_TOUCH_MODAL lets touches
        // outside the window's bounds reach windows behind it.
        dialog.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        dialog.show()
    }

    private fun openOverlaySettings() {
        // Fallback chain: this app's overlay permission page, then general settings, then a toast
        // if neither can start. No result comes back, so the return is picked up through onResume.
        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${requireActivity().packageName}")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            try {
                startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e2: Exception) {
                Toast.makeText(requireContext(), R.string.atevir, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun findMainFragment(): MainFragment<*, *, *, *, *>? {
        var parent = parentFragment
        while (parent != null) {
            if (parent is MainFragment<*, *, *, *, *>) {
                return parent
            }
            parent = parent.parentFragment
        }
        return null
    }
}

/*
 * Renders one case as a list row: a status icon and title chosen from the case's online state,
 * status code and upload sizes, an optional upload bar, and an expandable panel of detail rows.
 * setData stores the CaseListItem, picks icons and margins by case type, sets the title, then
 * calls fillDetails. When the item is selected, fillDetails launches a main-thread coroutine that
 * appends rows one by one: tracer then camera status, or video entries for Cam2L cases. When it is
 * deselected during polling, the coroutine removes rows from the end one at a time. The companion
 * functions build rows through addHeader and addDetailEntry. detailsJob is the shared state: it is
 * cancelled before each refill and on detach, and a cancelled job is rebuilt on reattach.
 */
package com.sytevel.traceteams.modules.cases

import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import com.sytevel.traceteams.R

import app.binding.CaseEntryBinding

import app.ble.CaseHelpData
import app.ble.CaseListItem
import app.ble.PiCaseType

import app.cyronex.CaseEntryClickListener
import app.cyronex.NetCaseClickListener
import app.cyronex.RestartHelpClickListener
import app.cyronex.ToggleCaseClickListener
import app.cyronex.VideoUrlClickListener

import app.trace.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.max
import kotlin.math.min

class CaseEntryComponent(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs) {
    var onRemoveCallback: ((CaseListItem) -> Unit)? = null
    var onHelpCallback: ((CaseHelpData) -> Unit)? = null
    var onVideoPreviewCallback: ((String) -> Unit)? = null
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Milliseconds to wait between adding or removing successive rows, which makes the panel grow
     * or shrink step by step.
     */
    private val pollDelay = 20L
    /**
     * The coroutine that is currently filling or clearing caseDetailsLayout; only the most recent
     * one should touch the panel.
     */
    private var detailsJob: Job? = null
    @JvmField var caseModel: CaseListItem? = null
    /**
     * Both icons are replaced in setData by case type and read later by showUploadProgress and
     * setOffline, so setData must run first for the Cam2L icons to appear.
     */
    private var offlineIcon = R.drawable.icon_offline
    private var onlineIcon = R.drawable.icon_online
    /**
     * 2 * 60 * 60 = 7200 seconds; space values are divided by this to get a whole number of games,
     * so anything below 7200 counts as less than one game.
     */
    val gameDuration = 2 * 60 * 60
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Appends a Videos header, a camera-count row, a storage row and one row per video
         * session. Each step waits pollDelay only when poll is true.
         */
        suspend fun showCameraStatus(
            caseEntry: CaseEntryComponent,
            nc: CaseListItem,
            poll: Boolean
        ) {
            if (poll) delay(caseEntry.pollDelay)
            caseEntry.addHeader(R.string.videos)
            if (poll) delay(caseEntry.pollDelay)

            //Cameras
            var numOk = 0
            var maxStorage = 0
            val cameras = nc.picase.cameras
            // numOk counts cameras whose state is non-zero. maxStorage is the single camera's free
            // space, or the smaller of the two, so the row reflects the camera that fills first.
            when (cameras.size) {
                1 -> {
                    numOk = if (cameras[0].state == 0L) 0 else 1
                    maxStorage = cameras[0].freeSpaceMb.toInt()
                }
                2 -> {
                    numOk =
                        (if (cameras[0].state == 0L) 0 else 1) + (if (cameras[1].state == 0L) 0 else 1)
                    maxStorage = min(
                        cameras[0].freeSpaceMb,
                        cameras[1].freeSpaceMb
                    ).toInt()
                }
                else -> numOk = cameras.size
            }
            // With no working camera, a warning row with help is added, followed by a plain row
            // with no click action.
            if (numOk == 0) {
                val title = caseEntry.resources.getString(R.string.no_cameras_connected)
                val desc = Html.fromHtml(caseEntry.resources.getString(R.string.no_cameras_found))
                caseEntry.addDetailEntry(
                    title, true, helpData = CaseHelpData(
                        desc, title
                    )
                )
                if (poll) delay(caseEntry.pollDelay)
                val title2 = caseEntry.resources.getString(R.string.no_camera_space)
                caseEntry.addDetailEntry(
                    title2, false
                )
            } else {
                val title = String.format(
                    caseEntry.resources.getString(R.string.n_usb_cameras_connected),
                    numOk
                )
                val desc = Html.fromHtml(caseEntry.resources.getString(R.string.both_cameras_should_be_connected))
                // Warns whenever fewer than two cameras report a non-zero state; one OK camera
                // still gets the "n cameras" title but in alert colour.
                caseEntry.addDetailEntry(
                    title, numOk < 2, helpData = CaseHelpData(
                        desc, String.format(
                            caseEntry.resources.getString(R.string.n_usb_cameras_connected),
                            numOk
                        )
                    )
                )
                if (poll) delay(caseEntry.pollDelay)
                // The value is scaled by 1000 like the millisecond times formatted below. For
                // example, 9000 gives 9000 / 7200 = 1 game and no warning, while 5000 gives 0
                // games and a warning.
                val duration = AppUtils.helpers.formatDuration(maxStorage * 1000L)
                val title2 = String.format(
                    caseEntry.resources.getString(R.string.space_available_games),
                    duration,
                    maxStorage / caseEntry.gameDuration
                )
                caseEntry.addDetailEntry(
                    title2, maxStorage < caseEntry.gameDuration, helpData = CaseHelpData(
                        Html.fromHtml(caseEntry.resources.getString(R.string.cameras_are_full)),
                        String.format(
                            caseEntry.resources.getString(R.string.space_available_games),
                            duration,
                            maxStorage / caseEntry.gameDuration
                        )
                    )
                )
            }
            // Each session must have at least one camera, because cameras[0] is read without a
            // check.
            for (g in nc.picase.vsessions) {
                if (poll) delay(caseEntry.pollDelay)
                var cameraError: Boolean
                var time =
                    5 * 60 * 1000 * max(g.cameras[0].totalFiles, 1L) //Approx. 5mins per file
                val uploadProgress =
                    (100 * g.cameras[0].uploadedFiles / max(g.cameras[0].totalFiles, 1L)).toInt()
                var uploadProgress2 = 0
                val string: String
                var help: CaseHelpData?
                if (g.cameras.count() < 2) {
                    string =
                        String.format(
                            caseEntry.resources.getString(
                                when {
                                    uploadProgress >= 100 -> R.string.uploaded_n_of_video
                                    nc.picase.isOnline -> R.string.uploading_n_of_video
                                    else -> R.string.incomplete_upload_of_video
                                }
                            ),
                            AppUtils.helpers.formatDuration(time)
                        )
                    cameraError = true
                    val desc = Html.fromHtml(caseEntry.resources.getString(R.string.only_one_camera))
                    help = CaseHelpData(desc, string)
                } else {
                    uploadProgress2 =
                        (100 * g.cameras[1].uploadedFiles / max(g.cameras[1].totalFiles, 1L)).toInt()
                    // With two cameras, the estimated length uses the smaller file count, and the
                    // session counts as uploaded only when both cameras reach 100%.
                    time = 5 * 60 * 1000 * max(min(g.cameras[0].totalFiles, g.cameras[1].totalFiles), 1L)
                    string =
                        String.format(
                            caseEntry.resources.getString(
                                when {
                                uploadProgress >= 100 && uploadProgress2 >= 100 -> R.string.uploaded_n_of_video
                                nc.picase.isOnline -> R.string.uploading_n_of_video
                                else -> R.string.incomplete_upload_of_video
                                }
                            ),
                            AppUtils.helpers.formatDuration(time)
                        )
                    // Missing files on the second camera set the first help text. The checks below
                    // may replace it, because the last assignment wins.
                    if (g.cameras[1].missedFiles > 0) {
                        val desc = Html.fromHtml(caseEntry.resources.getString(R.string.some_files_are_missing))
                        help = CaseHelpData(desc, string)
                        cameraError = true
                    } else {
                        help = null
                        cameraError = false
                    }
                }
                // Under 70 minutes means fewer than 14 files at 5 minutes each. For example, 13
                // files give 65 minutes and the "too short" help.
                if (time < 70 * 60 * 1000) {
                    val desc = Html.fromHtml(caseEntry.resources.getString(R.string.length_of_time_too_short))
                    help = CaseHelpData(desc, string)
                    cameraError = true
                }
                // 150 minutes or more is 30 or more files. The resulting priority is: too long,
                // then missing files on the first camera, then too short, then the earlier help. A
                // session that is too long skips the first-camera missing-file check.
                if (time >= 150 * 60 * 1000) {
                    val desc = Html.fromHtml(caseEntry.resources.getString(R.string.length_of_time_much_longer))
                    help = CaseHelpData(desc, string)
                    cameraError = true
                } else if (g.cameras[0].missedFiles > 0) {
                    val desc = Html.fromHtml(caseEntry.resources.getString(R.string.some_files_are_missing))
                    help = CaseHelpData(desc, string)
                    cameraError = true
                }
                // For single-camera sessions uploadProgress2 stays 0, which is non-null, so the
                // bottom bar is shown at 0 rather than hidden.
                caseEntry.addDetailEntry(string, cameraError, uploadProgress, uploadProgress2, help)

            }
        }

        /**
         * Builds one video row per session for Cam2L cases. The counter i runs alongside so that
         * getPreviewUrl(i) matches the session. Returns without adding rows when caseModel is
         * null.
         */
        suspend fun addVideoEntries(
            caseEntry: CaseEntryComponent
        ){
            val nc = caseEntry.caseModel ?: return
            var i = 0
            for (g in nc.picase.vsessions) {
                delay(caseEntry.pollDelay)
                val itemView: View =
                    caseEntry.inflater.inflate(
                        R.layout.item_camera_detail_entry,
                        caseEntry.binding.caseDetailsLayout,
                        false
                    )
                itemView.findViewById<TextView>(R.id.videoTitleLbl).text =
                    if (g.game.gameId > 0) g.game.name else "Game ${i + 1}"
                val videoSubtitleLbl =
                    itemView.findViewById<TextView>(R.id.videoSubtitleLbl)
                videoSubtitleLbl.text = AppUtils.helpers.formatDateTime(
                    1000 * if (g.game.gameId > 0) g.game.startTime else g.time
                )
                caseEntry.binding.caseDetailsLayout.addView(itemView)
                // Missed files are counted as done, so missing files do not hold the bar below
                // 100.
                var max = 0L
                var uploaded = 0L
                for (c in g.cameras) {
                    max += c.totalFiles
                    uploaded += c.uploadedFiles + c.missedFiles
                }

                val videoProgressBar =
                    itemView.findViewById<ProgressBar>(R.id.uploadProgress)
                val finishedImg = itemView.findViewById<ImageView>(R.id.finishedImg)
                val uploadProgress =
                    if (max > 0) min(100, (100 * uploaded / max).toInt()) else 0
                videoProgressBar.progress = uploadProgress
                // An unfinished upload shows the bar. A finished one shows the date subtitle and
                // the finished image instead.
                if (videoProgressBar.progress < 100) {
                    videoSubtitleLbl.visibility = View.GONE
                    videoProgressBar.visibility = View.VISIBLE
                    finishedImg.visibility = View.GONE
                } else {
                    videoSubtitleLbl.visibility = View.VISIBLE
                    videoProgressBar.visibility = View.GONE
                    finishedImg.visibility = View.VISIBLE
                }
                // The same base URL is used with two suffixes, one for the poster image and one
                // for the timelapse clip. A null base leaves the thumbnail unloaded and without a
                // click action.
                nc.getPreviewUrl(i)?.plus("_poster.jpg")
                    ?.let { previewUrl ->
                        val videoThumbnail =
                            itemView.findViewById<ImageView>(R.id.videoThumbnail)
                        videoThumbnail.clipToOutline = true
                        Glide.with(caseEntry.context).load(previewUrl).into(videoThumbnail)
                        nc.getPreviewUrl(i)?.plus("_timelapse.MP4")
                            ?.let { videoUrl ->
                                videoThumbnail.setOnClickListener(
                                    VideoUrlClickListener(
                                        caseEntry,
                                        videoUrl
                                    )
                                )
                            }
                    }
                // Incremented for every session, so the preview index stays aligned with session
                // order.
                i++
            }
        }

        /**
         * Adds an optional slow-upload row, then a Tracers header, a tracer-count row and a
         * free-space row.
         */
        suspend fun showTracerStatus(caseEntry: CaseEntryComponent, nc: CaseListItem, poll: Boolean) {
            if (poll) delay(caseEntry.pollDelay)
            // Takes the faster of the two upload speeds and multiplies it by 8/1024. For example,
            // 320 becomes 2.5, which falls in the slow range. The lower bound of 0.01 keeps a zero
            // speed from triggering the row.
            val uploadSpeed = max(nc.picase.tracerUploadSpeed, nc.picase.videoUploadSpeed) / 1024.0 * 8.0
            if (uploadSpeed >= 0.01 && uploadSpeed < 5.0) {
                val title = caseEntry.resources.getString(R.string.why_is_my_upload_slow)
                val data = CaseHelpData(
                    Html.fromHtml(caseEntry.resources.getString(R.string.upload_slow_help)),
                    caseEntry.resources.getString(R.string.why_is_my_upload_slow)
                )
                caseEntry.addDetailEntry(title, true, helpData = data)
                if (poll) delay(caseEntry.pollDelay)
            }
            caseEntry.addHeader(R.string.tracers)
            if (poll) delay(caseEntry.pollDelay)
            // With no tracers, a warning row with help is followed by a plain "no space" row,
            // mirroring the no-camera case.
            if (nc.picase.numTracers == 0L) {
                val title = caseEntry.resources.getString(R.string.no_tracers_connected)
                val desc = Html.fromHtml(caseEntry.resources.getString(R.string.tracers_not_connected))
                caseEntry.addDetailEntry(
                    title, true, helpData = CaseHelpData(
                        desc, caseEntry.resources.getString(R.string.no_tracers_connected)
                    )
                )
                if (poll) delay(caseEntry.pollDelay)
                val title2 = caseEntry.resources.getString(R.string.no_tracer_space)
                caseEntry.addDetailEntry(title2, false)
            } else {
                // 20 or more tracers use the "all connected" text and no warning. Fewer than 20
                // use the "n connected" text and a warning.
                val title = if (nc.picase.numTracers < 20L) String.format(
                    caseEntry.resources.getString(R.string.n_tracers_connected),
                    nc.picase.numTracers.toInt()
                )
                else String.format(
                    caseEntry.resources.getString(R.string.all_tracers_connected),
                    nc.picase.numTracers.toInt()
                )
                caseEntry.addDetailEntry(
                    title, nc.picase.numTracers < 20L, helpData = CaseHelpData(
                        Html.fromHtml(
                            String.format(
                                caseEntry.resources.getString(R.string.tracers_missing),
                                (1..20).asSequence().map(Int::toString).filter {
                                    nc.picase.tracers.find { tracer -> tracer.name == it } == null
                                }.joinToString()
                            )
                        ), title
                    )
                )
                // 9999 serves as a starting maximum. If no tracer lowers it, or the minimum is
                // below 1, the row reads "calculating free space".
                var spaceMb = 9999
                for (t in nc.picase.tracers) {
                    spaceMb = min(spaceMb, t.freeSpaceMb.toInt())
                }
                if (poll) delay(caseEntry.pollDelay)
                if (spaceMb < 1 || spaceMb >= 9999) {
                    caseEntry.addDetailEntry(
                        caseEntry.resources.getString(R.string.calculating_free_space), false
                    )
                } else {
                    // This works out to spaceMb * 480 seconds. For example, 30 gives 14,400 s (4
                    // hours, 2 games) and 14 gives 6,720 s (0 games, warning). Because spaceMb is
                    // below 9999, the product stays within Int range.
                    val seconds = spaceMb * 60 * 60 * 10 / 75
                    val duration = AppUtils.helpers.formatDuration(seconds * 1000L)
                    val title2 = String.format(
                        caseEntry.resources.getString(R.string.space_available_games),
                        duration, seconds / caseEntry.gameDuration
                    )
                    caseEntry.addDetailEntry(
                        title2, seconds < caseEntry.gameDuration, helpData = CaseHelpData(
                            Html.fromHtml(caseEntry.resources.getString(R.string.tracers_are_very_full)),
                            title2
                        )
                    )
                }
            }
        }
    }

    /**
     * Initialised after inflater, which is declared earlier in the class, so the inflater exists
     * when this runs. The inflated layout is attached to this view as its parent.
     */
    val binding = CaseEntryBinding.inflate(
        inflater,
        this
    )
    /**
     * Inflates a row without attaching it, then appends it to the end of caseDetailsLayout, so
     * rows appear in call order. Only warning rows get the alert colour, the arrow icon and a
     * click listener that opens helpData, which may be null. A null progress value hides the
     * matching bar.
     */
    fun addDetailEntry(
        title: String, isWarning: Boolean = false, progress: Int? = null,
        progressBottom: Int? = null, helpData: CaseHelpData? = null
    ): View {
        val itemView =
            inflater.inflate(R.layout.item_case_detail_entry, binding.caseDetailsLayout, false)
        val titleView = itemView.findViewById<TextView>(R.id.titleLbl)
        val icon = itemView.findViewById<ImageView>(R.id.arrowImageView)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBarTop)
        val progressBarBottom = itemView.findViewById<ProgressBar>(R.id.progressBarBottom)
        titleView.text = title
        if (isWarning) {
            val color = resources.getColor(
                R.color.colorAlert
            )
            titleView.setTextColor(color)
            progressBarBottom.progressTintList = ColorStateList.valueOf(color)
            progressBar.progressTintList = ColorStateList.valueOf(color)
            itemView.setOnClickListener(CaseEntryClickListener(helpData, this))
        } else {
            titleView.setTextColor(
                resources.getColor(
                    R.color.colorBlack
                )
            )
            val gray = resources.getColor(
                R.color.colorGray99
            )
            progressBarBottom.progressTintList = ColorStateList.valueOf(gray)
            progressBar.progressTintList = ColorStateList.valueOf(gray)
        }
        progress?.run {
            progressBar.progress = this
            progressBar.visibility = View.VISIBLE
        } ?: run {
            progressBar.visibility = View.GONE
        }
        progressBottom?.run {
            progressBarBottom.progress = this
            progressBarBottom.visibility = View.VISIBLE
        } ?: run {
            progressBarBottom.visibility = View.GONE
        }
        icon.visibility = if (isWarning) View.VISIBLE else View.GONE
        binding.caseDetailsLayout.addView(itemView)
        return itemView
    }

    /**
     * Appends a section header showing the given string resource, placed after any rows already
     * added.
     */
    fun addHeader(headerId: Int) {
        val itemView =
            inflater.inflate(
                R.layout.item_case_detail_header,
                binding.caseDetailsLayout,
                false
            )
        val titleView = itemView.findViewById<TextView>(R.id.titleLbl)
        titleView.setText(headerId)
        binding.caseDetailsLayout.addView(itemView)
    }

    /**
     * Rebuilds the panel without staggering only when the previous job was cancelled, for example
     * by a detach. A job that was never started or that finished normally is left as it is.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val model = caseModel
        if (model != null && detailsJob?.isCancelled == true) {
            fillDetails(model, false)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops any fill or clear in progress, so the coroutine does not keep changing views after
        // the row leaves the window.
        detailsJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Cancels the previous job first, so two coroutines never add or remove rows at the same time.
     * The selected state always rebuilds from an empty panel. Note that the Cam2L branch is chosen
     * from caseModel, not from nc.
     */
    fun fillDetails(nc: CaseListItem, poll: Boolean) {
        detailsJob?.cancel()
        if (nc.selected) {
            binding.detailsBut.setText(R.string.upload_details_back_lbl)
            binding.caseDetailsLayout.removeAllViews()
            detailsJob = GlobalScope.launch(Dispatchers.Main) {
                if (caseModel?.caseType != PiCaseType.Cam2L) {
                    showTracerStatus(this@CaseEntryComponent, nc, poll)
                    showCameraStatus(this@CaseEntryComponent, nc, poll)
                }
                else {
                    val headerView = inflater.inflate(R.layout.item_camera_detail_header, binding.caseDetailsLayout, false)
                    caseModel?.let { c ->
                        headerView.findViewById<TextView>(R.id.storageMinutesLbl).text = String.format(resources.getString(R.string.n_mins), c.picase.cam2l.recordSpace)
                        headerView.findViewById<TextView>(R.id.batteryMinutesLbl).text = String.format(resources.getString(R.string.n_mins), c.picase.cam2l.recordMinutes)
                    }
                    binding.caseDetailsLayout.addView(headerView)
                    addVideoEntries(this@CaseEntryComponent)
                }
                // The remove button appears only after every row has been added, and only if the
                // job was not cancelled first.
                binding.removeDeviceButton.visibility = View.VISIBLE
            }
        } else {
            binding.detailsBut.setText(R.string.upload_details_lbl)
            // Without polling the panel is cleared at once. With polling the coroutine removes the
            // last row every pollDelay until none remain, then hides the remove button.
            if (!poll) {
                binding.caseDetailsLayout.removeAllViews()
                binding.removeDeviceButton.visibility = View.GONE
            } else {
                detailsJob = GlobalScope.launch(Dispatchers.Main) {

                    // Nothing to collapse, so the button is hidden straight away.
                    if (binding.caseDetailsLayout.childCount <= 0) {
                        binding.removeDeviceButton.visibility = View.GONE
                        return@launch
                    }
                    delay(pollDelay)
                    while (true) {
                        if (binding.caseDetailsLayout.childCount > 0) {
                            binding.caseDetailsLayout.removeViewAt(binding.caseDetailsLayout.childCount - 1)
                        }
                        if (binding.caseDetailsLayout.childCount <= 0) {
                            binding.removeDeviceButton.visibility = View.GONE
                            return@launch
                        }
                        delay(pollDelay)
                    }

                }
            }
        }
    }

    /**
     * Shows the larger of the tracer and video progress as a percentage, using online styling. For
     * example, 50 done of 200 gives 25. A size of 0 gives 0.
     */
    fun showUploadProgress() {
        val case2Upload = caseModel ?: return
        val uploadSize = max(
            case2Upload.picase.tracerUploadSize,
            case2Upload.picase.videoUploadSize
        )
        val uploadDoneSize = max(
            case2Upload.picase.tracerUploadDoneSize, case2Upload.picase.videoUploadDoneSize
        )
        binding.caseBackImageView.setImageResource(onlineIcon)
        binding.titleLbl.setText(R.string.uploading)
        binding.subtitleLbl.visibility = View.GONE
        binding.uploadProgress.visibility = View.VISIBLE
        binding.uploadProgress.progress =
            if (uploadSize > 0) (uploadDoneSize * 100 / uploadSize).toInt() else 0
    }

    /**
     * Must run before fillDetails, showUploadProgress or setOffline can reflect this case, because
     * it sets caseModel and the icons those methods read.
     */
    fun setData(netcase: CaseListItem) {
        caseModel = netcase
        val params =
            binding.caseIdLbl.layoutParams as ConstraintLayout.LayoutParams

        when (netcase.caseType) {
            PiCaseType.Cam2L -> {
                offlineIcon = R.drawable.icon_offline_2l
                onlineIcon = R.drawable.icon_online_2l
                // Cam2L rows place the case id 78 dp from the top, other rows 71 dp. The change
                // takes effect once the params are set back and requestLayout runs.
                params.topMargin =
                    AppUtils.helpers.dpToPixels(78.0f, context).toInt()
            }
            else -> {
                offlineIcon = R.drawable.icon_offline
                onlineIcon = R.drawable.icon_online
                params.topMargin =
                    AppUtils.helpers.dpToPixels(71.0f, context).toInt()
            }
        }

        binding.caseIdLbl.text = when (netcase.caseType) {
            // Cam2L names drop their first character, so the name must be at least one character
            // long or substring throws.
            PiCaseType.Cam2L -> netcase.picase.name.substring(startIndex = 1)
            else -> netcase.picase.name
        }
        binding.caseIdLbl.layoutParams = params
        requestLayout()
        // Each call starts with the subtitle and bar hidden. Only the upload-progress branch shows
        // the bar again, and only the interrupted branch shows the subtitle.
        binding.subtitleLbl.visibility = View.GONE
        binding.uploadProgress.visibility = View.GONE
        if (netcase.picase.isOnline) {
            binding.caseBackImageView.setImageResource(onlineIcon)
            // Online statuses 5, 6, 104, 3, 1 and 2 show upload progress, and -2 shows the
            // connecting title. Any other status shows "charging" or "ready".
            when (netcase.picase.status) {
                5L, 6L, 104L, 3L -> showUploadProgress()
                1L, 2L -> showUploadProgress()
                -2L -> {
                    binding.caseBackImageView.setImageResource(onlineIcon)
                    binding.titleLbl.setText(R.string.connecting_to_trace_bot)
                }
                else -> {
                    binding.caseBackImageView.setImageResource(onlineIcon)
                    val batt = caseModel?.picase?.cam2l?.batteryPercent ?: 0L
                    // "Charging" appears only for a battery level from 1 to 99. A level of 0 or
                    // 100, or a missing cam2l value, shows "ready".
                    binding.titleLbl.setText(if (batt in 1L..99L) R.string.charging else R.string.ready)
                }
            }
        } else if (netcase.picase.status == 7L) {
            binding.caseBackImageView.setImageResource(offlineIcon)
            binding.titleLbl.setText(R.string.software_update)
        } else {
            val uploadDoneSize = max(
                netcase.picase.videoUploadDoneSize,
                netcase.picase.tracerUploadDoneSize
            )
            val uploadSize = max(
                netcase.picase.videoUploadSize,
                netcase.picase.tracerUploadSize
            )
            // An offline case with less done than total is shown as interrupted, with a tappable
            // restart hint. Otherwise setOffline reports "upload complete" if anything at all was
            // uploaded.
            if (uploadDoneSize < uploadSize) {
                binding.caseBackImageView.setImageResource(offlineIcon)
                binding.titleLbl.setText(R.string.upload_interrupted)
                binding.subtitleLbl.setText(R.string.restart_device)
                binding.subtitleLbl.visibility = View.VISIBLE
                binding.subtitleLbl.setOnClickListener(
                    RestartHelpClickListener(this)
                )
                binding.uploadProgress.visibility = View.GONE
            } else {
                setOffline(uploadDoneSize > 0)
            }
        }
        // Rebuilds or clears the panel immediately, without staggered delays, to match the item's
        // current selected flag.
        fillDetails(netcase, false)
        setOnClickListener(ToggleCaseClickListener(this))
        binding.removeDeviceButton.setOnClickListener(NetCaseClickListener(this, netcase))
    }

    /**
     * Uses offlineIcon, so the Cam2L variant appears only after setData has chosen it.
     */
    private fun setOffline(didUpload: Boolean) {
        binding.caseBackImageView.setImageResource(offlineIcon)
        if (didUpload) {
            binding.titleLbl.setText(R.string.upload_complete)
        } else {
            binding.titleLbl.setText(R.string.offline)
        }
    }
}

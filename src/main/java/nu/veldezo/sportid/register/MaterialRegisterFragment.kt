/*
 * Material-style registration form bound to AuthViewModel. Its text fields and three checkboxes
 * are filled from the view model and write their changes back. The country and gender popup menus
 * are built from the view model's lists and map a chosen item back by its index. The date picker
 * stores the birth date in the view model's handle, and the dateOfBirth observer displays it. The
 * register button calls register(), and the state, the per-field error LiveData and isOldEnough
 * are then shown in the view. The arguments set the accent colour, whether the country picker and
 * the legal links appear, and which legal URLs open.
 */
package nu.veldezo.sportid.register

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.CustomizationArgs
import auth.LegalUrls
import container.Container
import di.SportIdComponent
import di.getViewModel
import di.resolve
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding
import provider.sportIdContainer
import register.listeners.CountryGenderMenuListener
import registration.MaterialRegisterCompanion
import spans.SpanFormatter
import ui.onTextChanged
import util.applyTypeface
import util.formatDate
import util.viewBinding
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.LazyThreadSafetyMode

class MaterialRegisterFragment :
    Fragment(R.layout.fragment_material_register),
    DatePickerDialog.OnDateSetListener,
    SportIdComponent {

    override fun getContainer(): Container = sportIdContainer()

    val binding by viewBinding(FragmentMaterialRegisterBinding::bind)
    val viewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel { requireActivity() } }

    private val customizationArgs: CustomizationArgs by lazy { CustomizationArgs.fromBundle(arguments) }
    /**
     * Supplied by the dependency container through resolve() and used to display the observed
     * birth date.
     */
    private val dateFormatter: DateTimeFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { resolve() }

    /**
     * These read customizationArgs once, on first use; hiding the country selection also skips
     * building its menu.
     */
    private val hasLegalText: Boolean by lazy { customizationArgs.showLegalLinks }
    private val isMenuHidden: Boolean by lazy { customizationArgs.hideCountrySelection }
    private val legalLinks: LegalUrls by lazy { customizationArgs.legalUrls }

    // Typeface of the theme's body text appearance
    private val typeface: Typeface
        get() {
            // This is recomputed on every read: it resolves textAppearanceBodyLarge and takes the
            // typeface from a throwaway TextView styled with it. It is read once per country and
            // gender menu item and once for the password layout.
            val context = requireContext()
            val value = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.textAppearanceBodyLarge, value, true)
            val textView = TextView(context)
            textView.setTextAppearance(value.resourceId)
            return textView.typeface
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Here the accent comes from themeColor, not primaryColor as in the forgot-password
        // screens; it tints icons, checkboxes, links, the button and the spinner.
        customizationArgs.themeColor?.let {
            val color = it.toInt()
            val colorStateList = ColorStateList.valueOf(color)

            binding.backButton.imageTintList = colorStateList
            binding.registerTitle.setTextColor(color)
            binding.birthdayLabel.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.passwordInput.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.newsletterInput.backgroundTintList = colorStateList
            binding.consentInput.backgroundTintList = colorStateList
            binding.legalText.setLinkTextColor(color)
            binding.birthdayConfirmationInput.backgroundTintList = colorStateList
            binding.registerButton.backgroundTintList = colorStateList
            binding.progress.indeterminateTintList = colorStateList
        }

        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        // Each field is filled from the view model before its listener is attached, so restoring
        // values does not echo them back.
        binding.firstNameInput.setText(viewModel.firstName)
        onTextChanged(binding.firstNameInput) {
            viewModel.firstName = it.toString()
        }

        binding.lastNameInput.setText(viewModel.lastName)
        onTextChanged(binding.lastNameInput) {
            viewModel.lastName = it.toString()
        }

        binding.emailInput.setText(viewModel.email)
        onTextChanged(binding.emailInput) {
            viewModel.setEmail(it.toString())
        }

        binding.passwordInput.setText(viewModel.password)
        onTextChanged(binding.passwordInput) {
            viewModel.password = it.toString()
        }

        binding.newsletterInput.isChecked = viewModel.newsletter
        binding.newsletterInput.setOnCheckedChangeListener { _, value ->
            viewModel.setNewsletter(value)
            // This skips the check animation, so the box shows its new state at once.
            binding.newsletterInput.jumpDrawablesToCurrentState()
        }

        binding.consentInput.isChecked = viewModel.termsConditions
        binding.consentInput.setOnCheckedChangeListener { _, value ->
            viewModel.setTermsConditions(value)
            binding.consentInput.jumpDrawablesToCurrentState()
        }

        binding.birthdayConfirmationInput.isChecked = viewModel.agePermission
        binding.birthdayConfirmationInput.setOnCheckedChangeListener { _, value ->
            viewModel.agePermission = value
            binding.birthdayConfirmationInput.jumpDrawablesToCurrentState()
        }

        binding.registerButton.setOnClickListener {
            viewModel.register()
        }

        // When country selection is hidden, no menu is built and the label is hidden below.
        if (!isMenuHidden) {
            val countryPopupMenu = PopupMenu(requireContext(), binding.countryEditText)
            // Each item's id and order are its list index, which the click handler uses to look
            // the country up again, so the list must keep its order while the menu exists.
            viewModel.countries.forEachIndexed { index, country ->
                countryPopupMenu.menu.add(0, index, index, applyTypeface(requireContext(), country.getCountryName(), typeface))
            }
            countryPopupMenu.setOnMenuItemClickListener {
                binding.countryEditText.setText(
                    viewModel.countries[it.itemId].getCountryName(),
                )
                // The same listener class serves both menus, told apart by the second argument: 0
                // here and 1 for gender.
                CountryGenderMenuListener(this, 0).onMenuItemClick(it)

                // Returning true marks the click as handled.
                return@setOnMenuItemClickListener true
            }
            binding.countryLabel.setOnClickListener { countryPopupMenu.show() }
        }
        binding.countryLabel.isVisible = !isMenuHidden

        binding.birthdayLabel.setOnClickListener {
            // The dialog opens on today's date, not on the stored birth date. Its result comes
            // back through onDateSet because this fragment is passed as the listener.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ).show()
        }

        val genderPopupMenu = PopupMenu(requireContext(), binding.genderEditText)
        viewModel.genders.forEachIndexed { index, gender ->
            val context = requireContext()
            val name = getString(gender.translatedName)
            genderPopupMenu.menu.add(0, index, index, applyTypeface(context, name, typeface))
        }
        genderPopupMenu.setOnMenuItemClickListener {
            // translatedName is a string resource id, so this setText overload loads the localized
            // text.
            binding.genderEditText.setText(
                viewModel.genders[it.itemId].translatedName,
            )
            CountryGenderMenuListener(this, 1).onMenuItemClick(it)

            return@setOnMenuItemClickListener true
        }
        binding.genderLabel.setOnClickListener { genderPopupMenu.show() }

        binding.passwordLayout.typeface = typeface
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // This is needed for ClickableSpan taps to reach onClick; it is set even when the plain
        // text without links is shown.
        binding.legalText.movementMethod = LinkMovementMethod.getInstance()
        if (hasLegalText) {
            val termsLabel = getString(R.string.register_terms)
            // A URL from the arguments wins over the default string resource, and the privacy link
            // below works the same way.
            val termsUrl = legalLinks.termsUrl ?: getString(R.string.veldezo_terms_url)
            // The span covers the whole label, so a tap on any part of it opens the link.
            val terms = SpannableStringBuilder().append(
                termsLabel,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openUrl(termsUrl)
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )

            val privacyLabel = getString(R.string.register_privacy)
            val privacyUrl = legalLinks.privacyUrl ?: getString(R.string.veldezo_privacy_url)
            val privacy = SpannableStringBuilder().append(
                privacyLabel,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openUrl(privacyUrl)
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )

            // getText keeps the styling of the resource, and SpanFormatter.format inserts the two
            // spanned labels into it.
            binding.legalText.text = SpanFormatter.format(getText(R.string.register_disclaimer), terms, privacy)
        } else {
            binding.legalText.text = getText(R.string.register_disclaimer_simple)
        }

        // The override text is a format string filled with the product name from sportid_name.
        binding.disclaimerOverride.text = getString(R.string.register_disclaimer_override, getString(R.string.sportid_name))

        // Only LOADING hides the button and shows the spinner; every other state shows the button
        // again.
        viewModel.state.observe(viewLifecycleOwner) {
            binding.registerButton.isInvisible = it == AuthViewModel.AuthorizeState.LOADING
            binding.progress.isVisible = it == AuthViewModel.AuthorizeState.LOADING
        }

        viewModel.firstNameError.observe(viewLifecycleOwner) { error ->
            binding.firstNameLayout.error = error?.let { getString(it) }
        }

        viewModel.lastNameError.observe(viewLifecycleOwner) { error ->
            binding.lastNameLayout.error = error?.let { getString(it) }
        }

        // A null date leaves the field empty after the clear.
        viewModel.dateOfBirth.observe(viewLifecycleOwner) {
            binding.birthdayEditText.text = null
            binding.birthdayEditText.setText(it?.format(dateFormatter))
        }

        // The label is made visible on every emission; with a null error its text is empty.
        viewModel.dateOfBirthError.observe(viewLifecycleOwner) { error ->
            binding.birthdayErrorLabel.isVisible = true
            binding.birthdayErrorLabel.text = error?.let { getString(it) }
        }

        viewModel.genderError.observe(viewLifecycleOwner) { error ->
            binding.genderLayout.error = error?.let { getString(it) }
        }

        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.emailLayout.error = error?.let { getString(it) }
        }

        viewModel.passwordError.observe(viewLifecycleOwner) { error ->
            binding.passwordLayout.error = error?.let { getString(it) }
        }

        // The country error uses the same handling as the birth date error.
        viewModel.countryError.observe(viewLifecycleOwner) { error ->
            binding.countryErrorLabel.isVisible = true
            binding.countryErrorLabel.text = error?.let { getString(it) }
        }

        // A null value counts as unconfirmed. A change of isChecked fires the listener set above,
        // which writes agePermission back.
        viewModel.isOldEnough.observe(viewLifecycleOwner) { confirmed ->
            binding.birthdayConfirmationInput.isChecked = confirmed == true
        }
    }

    /**
     * month is zero-based, as Calendar.set expects, so it passes through unchanged; the
     * time-of-day fields keep the current time.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        // The birth date is written into the view model's handle under "date_of_birth" as a
        // formatted string, not through a setter.
        viewModel.handle.set("date_of_birth", formatDate(calendar.time))
        binding.birthdayEditText.clearFocus()
    }

    /**
     * Used by both legal link spans.
     */
    private fun openUrl(url: String) {
        // An address that no installed app opens is ignored.
        links.UrlLauncher.openUrl(this, url)
    }

    /**
     * The companion extends MaterialRegisterCompanion. newInstance swaps null arguments for
     * Bundle.EMPTY, so CustomizationArgs.fromBundle gets a bundle.
     */
    companion object : MaterialRegisterCompanion() {
        fun newInstance(args: Bundle?): MaterialRegisterFragment =
            MaterialRegisterFragment().apply { arguments = args ?: Bundle.EMPTY }
    }
}

/*
 * Veldezo-design registration form that keeps no form state of its own; it reads each field's
 * starting value from the RegisterViewModel shared with the host activity and pushes every edit
 * back into it. Text fields and checkboxes are seeded first and only then get their listeners.
 * Country and gender popup menus report the tapped item's list index, and the date picker reports
 * back through onDateSet. LiveData observers tied to the view lifecycle switch between progress
 * and submit and show each field's error.
 */
package nu.veldezo.sportid.register

import analytics.Analytics
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import container.DependencyContainer
import core.Customization
import core.LegalLinks
import core.RegisterViewModel
import databinding.FragmentSportunityRegisterBinding
import di.SportIdComponent
import extensions.bindClickListener
import extensions.format
import extensions.viewBinding
import holder.SportIdContext
import java.util.Calendar
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import text.SpanFormatter
import textinput.addTextWatcher

/**
 * Registration form in the Veldezo design. Each field is filled from the shared
 * RegisterViewModel, and every edit is pushed back to it. Customization comes from the fragment
 * arguments, which must be set.
 */
class VeldezoRegisterFragment : Fragment(R.layout.fragment_veldezo_register),
    DatePickerDialog.OnDateSetListener, SportIdComponent {
    val binding by viewBinding(FragmentSportunityRegisterBinding::bind)

    /**
     * Scoped to the activity, so this is the same instance RegisterActivity observes; its
     * registered and cancelled events close the screen after submit here.
     */
    val viewModel: RegisterViewModel by activityViewModel()
    /**
     * requireArguments throws if the fragment was added without arguments, so the first read of
     * any of these lazy values needs them set.
     */
    private val customization by lazy { Customization.fromBundle(requireArguments()) }
    val analytics: Analytics by inject()
    /**
     * Bundle.getBoolean yields false for a missing key, so both flags default to off.
     */
    private val showConsent by lazy { requireArguments().getBoolean(Customization.EXTRA_SHOW_LEGAL_LINKS) }
    private val isReadOnly by lazy { requireArguments().getBoolean(Customization.EXTRA_HIDE_COUNTRY) }
    private val termsLinks by lazy { LegalLinks.fromBundle(requireArguments()) }

    companion object : registration.SportunityRegisterCompanion() {}

    override fun getDependencyContainer(): DependencyContainer = SportIdContext.get()

    /**
     * DatePicker months are zero-based like Calendar's, so they pass straight through; picking 5
     * March 1990 arrives as month 2. The time of day stays the current time, and only the
     * formatted date is stored.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)

        val formattedDate = calendar.time.format()
        // Stored under the "date_of_birth" key rather than through a dedicated setter like the
        // other fields.
        viewModel.handle.update(formattedDate, "date_of_birth")
        binding.dateOfBirth.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no custom color, the layout's own tints are left unchanged.
        customization.color?.let { color ->
            val colorStateList = ColorStateList.valueOf(color)
            binding.icon.imageTintList = colorStateList
            binding.title.setTextColor(color)
            binding.dateOfBirth.setIconTint(color)
            binding.password.setIconTint(color)
            binding.newsletter.backgroundTintList = colorStateList
            binding.termsCheckbox.backgroundTintList = colorStateList
            binding.legalText.setLinkTextColor(color)
            binding.consent.backgroundTintList = colorStateList
            binding.submitButton.backgroundTintList = colorStateList
            binding.progress.indeterminateTintList = colorStateList

            // Every input in the form uses the custom color for its error background
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach {
                it.setErrorBackgroundColor(color)
            }
        }

        // Routed through the back dispatcher, so the icon behaves exactly like the system back
        // action.
        binding.icon.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Last name
        binding.lastName.setText(viewModel.lastName)
        // The watcher is attached after setText, so seeding the field from the view model does not
        // echo back as an edit; the same order holds for every field and checkbox below.
        binding.lastName.editText.addTextWatcher {
            viewModel.onLastNameChanged(it)
        }

        // First name
        binding.firstName.setText(viewModel.firstName)
        binding.firstName.editText.addTextWatcher {
            viewModel.onFirstNameChanged(it)
        }

        // Email
        binding.email.setText(viewModel.email)
        binding.email.editText.addTextWatcher {
            viewModel.onEmailChanged(it)
        }

        // Password
        binding.password.setText(viewModel.password)
        binding.password.editText.addTextWatcher {
            viewModel.onPasswordChanged(it)
        }

        // Newsletter checkbox
        binding.newsletter.isChecked = viewModel.newsletter
        binding.newsletter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onNewsletterChanged(isChecked)
        }

        // Terms and conditions checkbox
        binding.termsCheckbox.isChecked = viewModel.termsConditions
        binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onTermsChanged(isChecked)
        }

        // Age verification checkbox
        binding.consent.isChecked = viewModel.isOldEnough
        binding.consent.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onConsentChanged(isChecked)
        }

        // Submit
        binding.submitButton.setOnClickListener {
            viewModel.register()
        }

        // When the flag is set, no country menu is built and the input is hidden below, so no
        // country can be picked here.
        if (!isReadOnly) {
            // Country
            val countryPopupMenu = PopupMenu(requireContext(), binding.countryInput)

            // Item id and order are both the list index, so onCountrySelected receives a position
            // in viewModel.countries; the third country reports 2.
            viewModel.countries.forEachIndexed { index, country ->
                val typedValue = TypedValue()
                // A theme attribute is resolved to a text appearance and applied to a throwaway
                // TextView, used only to read its typeface for the menu title.
                requireContext().theme.resolveAttribute(2130969976, typedValue, true)
                val textView = TextView(requireContext())
                textView.setTextAppearance(typedValue.resourceId)
                countryPopupMenu.menu.add(
                    0, index, index,
                    bindClickListener(requireContext(), country.getCountryName(), textView.typeface)
                )
            }
            countryPopupMenu.setOnMenuItemClickListener {
                viewModel.onCountrySelected(it.itemId)
                true
            }

            binding.countryInput.setOnClickListener {
                countryPopupMenu.show()
            }
        }

        binding.countryInput.isVisible = !isReadOnly

        // The picker always opens on today's date, not on a date already chosen; the result
        // arrives in onDateSet because this fragment is the listener.
        binding.dateOfBirth.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Gender
        val genderPopupMenu = PopupMenu(requireContext(), binding.genderInput)

        // Gender options
        viewModel.genders.forEachIndexed { index, gender ->
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(2130969976, typedValue, true)
            val textView = TextView(requireContext())
            textView.setTextAppearance(typedValue.resourceId)
            // Same index scheme as countries: the item id is the position in viewModel.genders,
            // and the title is its translated name.
            genderPopupMenu.menu.add(
                0, index, index,
                bindClickListener(requireContext(), getString(gender.translatedName), textView.typeface)
            )
        }
        genderPopupMenu.setOnMenuItemClickListener {
            viewModel.onGenderSelected(it.itemId)
            true
        }

        binding.genderInput.setOnClickListener {
            genderPopupMenu.show()
        }

        // Without a movement method the ClickableSpans in the legal text would not react to taps.
        binding.legalText.movementMethod = LinkMovementMethod()

        // Terms and privacy become links, falling back to the default urls
        if (showConsent) {
            val termsString = getString(R.string.terms_title)
            // A link passed in the arguments wins; otherwise the built-in terms url is used, and
            // privacy follows the same rule.
            val termsUrl = termsLinks.terms ?: getString(R.string.terms_veldezo_url)
            // Each span covers the whole title, so any tap on the word opens the link.
            val termsSpan = SpannableStringBuilder().append(
                termsString,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        links.UrlLauncher.openUrl(this@VeldezoRegisterFragment, termsUrl)
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val privacyString = getString(R.string.privacy_title)
            val privacyUrl = termsLinks.privacy ?: getString(R.string.privacy_url)
            val privacySpan = SpannableStringBuilder().append(
                privacyString,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        links.UrlLauncher.openUrl(this@VeldezoRegisterFragment, privacyUrl)
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Terms span first, then privacy span, passed as the two arguments of the policy text.
            binding.legalText.text = SpanFormatter.format(getText(R.string.sign_up_policy_agree), termsSpan, privacySpan)
        } else {
            // Without consent links, a plain policy sentence with no tappable parts is shown
            // instead.
            binding.legalText.text = getText(R.string.sign_up_policy_agree_no_links)
        }

        // The register title is formatted with the Sport ID name as its argument.
        binding.submit.text = getString(R.string.register_title, getString(R.string.general_sport_id))

        with(viewModel) {
            // The progress indicator replaces the submit view while loading, so it cannot be
            // tapped twice during a request.
            isLoading.observe(viewLifecycleOwner) { loading ->
                binding.progress.isVisible = loading
                binding.submit.isVisible = !loading
            }

            // Errors
            firstNameError.observe(viewLifecycleOwner) {
                binding.firstName.error = it
            }
            lastNameError.observe(viewLifecycleOwner) {
                binding.lastName.error = it
            }
            emailError.observe(viewLifecycleOwner) {
                binding.email.error = it
            }
            passwordError.observe(viewLifecycleOwner) {
                binding.password.error = it
            }
            countryError.observe(viewLifecycleOwner) {
                binding.countryInput.error = it
            }
            dateOfBirthError.observe(viewLifecycleOwner) {
                binding.dateOfBirth.error = it
            }
            genderError.observe(viewLifecycleOwner) {
                binding.genderInput.error = it
            }
            termsError.observe(viewLifecycleOwner) {
                binding.termsCheckbox.error = it
            }
            ageError.observe(viewLifecycleOwner) {
                binding.consent.error = it
            }
        }
    }
}

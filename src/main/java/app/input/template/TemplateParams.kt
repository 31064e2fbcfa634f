/*
 * Describes an eighteen-position mask for TemplateEditor: two D, five separator characters, two M,
 * the same five, then four Y, with the shared digit and placeholder sets.
 */
package app.input.template

class TemplateParams() : TemplateEditor.Params {
    override val templateChars: List<Char> =
        listOf('D', 'D') +
                TemplateConstants.separators +
                listOf('M', 'M') +
                TemplateConstants.separators +
                listOf('Y', 'Y','Y', 'Y')


    override val digits: Set<Char> = TemplateConstants.digits

    override val placeholders: Set<Char> = TemplateConstants.placeholders

}
